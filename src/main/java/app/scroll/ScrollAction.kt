package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.annotation.ViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 3: a bookmark ribbon tapped scrolls to its page (one-based), inside the range if any. */
class ScrollAction(
    private val scope: CoroutineScope,
    private val pageRange: IntRange?,
    private val pageOffset: Int,
    private val listState: LazyListState,
    private val docState: State<ViewerState>,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        @Suppress("UNCHECKED_CAST")
        scope.launch { app.annotation.clampPageScroll(pageRange, listState, page, pageOffset, docState as State<Any?>) }
    }
}
