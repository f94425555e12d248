/*
 * Requests a rendered diagram for the query and the chosen theme key, and on success stores the
 * result's theme and SVG URL.
 */
package app.diagram

import androidx.compose.runtime.MutableState
import app.planner.model.DiagramThemeOption
import app.planner.model.RenderedDiagram

internal class FetchResultJob(
    private val repository: suspend (String, String) -> Result<RenderedDiagram>,
    private val query: String,
    private val request: DiagramThemeOption,
    private val resultTitles: MutableState<String?>,
    private val svgUrls: MutableState<String?>,
    private val hasFailed: MutableState<Boolean?>,
    private val isLoading: MutableState<Boolean?>,
) {
    suspend operator fun invoke() {
        val result = repository(query, request.key)
        result.onSuccess { r: RenderedDiagram -> resultTitles.value = r.theme; svgUrls.value = r.svgUrl }
        // On failure, hasFailed is set and the earlier title and URL are left in place. isLoading
        // is cleared in both cases.
        if (result.exceptionOrNull() != null) hasFailed.value = true
        isLoading.value = false
    }
}
