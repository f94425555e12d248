package app.diagram

import androidx.compose.runtime.MutableState
import app.planner.model.LibraryDocument
import kotlinx.coroutines.CoroutineScope

/**
 * If a [styleId] was passed, looks it up among the documents loaded from [source]
 * and puts its `pages` value into [selection] (null when no document matches).
 * A failed load leaves [selection] as it is.
 */
internal class SelectStyleCoroutine(
    private val styleId: String,
    private val source: suspend () -> Result<List<LibraryDocument>>,
    private val selection: MutableState<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty id means nothing was requested, so the source is never called and the selection
        // stays as it is.
        if (styleId.isEmpty()) return
        // On success, an id not found among the documents sets the selection to null.
        source().onSuccess { documents ->
            selection.value = documents.firstOrNull { it.id == styleId }?.pages
        }
    }
}
