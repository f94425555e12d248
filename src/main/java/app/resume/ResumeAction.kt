/*
 * Works as a no-argument function object: calling it hides the prompt and then scrolls the page
 * list toward the last-read page on the given scope.
 */
package app.resume

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.annotation.ViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls to the page last read (one-based) and closes the resume prompt. */
class ResumeAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val lastReadPage: Int,
    private val docState: State<ViewerState>,
    private val prompt: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Closes synchronously, before the scroll coroutine runs.
        prompt.value = false
        // No page range and a zero offset are passed; the cast only matches clampPageScroll's
        // parameter type.
        @Suppress("UNCHECKED_CAST")
        scope.launch { app.annotation.clampPageScroll(null, listState, lastReadPage, 0, docState as State<Any?>) }
    }
}
