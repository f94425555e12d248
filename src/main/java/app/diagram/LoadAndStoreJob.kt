/*
 * Loads the theme catalog through the optional loader and publishes it to the shared state.
 */
package app.diagram

import app.planner.model.DiagramThemeCatalog

internal class LoadAndStoreJob(
    private val loader: (suspend () -> Result<DiagramThemeCatalog>)?,
    private val catalog: androidx.compose.runtime.MutableState<DiagramThemeCatalog?>,
    private val selectedTheme: androidx.compose.runtime.MutableState<String?>,
) {
    suspend operator fun invoke() {
        // A null loader ends the job with nothing stored, and a failed result is ignored.
        val r = loader?.invoke() ?: return
        r.onSuccess { c ->
            catalog.value = c
            // The default theme is seeded only when nothing is selected, so an existing choice
            // survives a reload.
            if (selectedTheme.value == null) selectedTheme.value = c.defaultTheme
        }
    }
}
