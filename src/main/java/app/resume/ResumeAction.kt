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
        prompt.value = false
        val index = (lastReadPage - 1).coerceIn(0, (docState.value.pageCount - 1).coerceAtLeast(0))
        scope.launch { app.scroll.ScrollToItemLambda(list.ListStateWrapper(listState), index)(this) }
    }
}
