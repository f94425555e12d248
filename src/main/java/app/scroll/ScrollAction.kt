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
        val last = (pageRange?.let { it.last - it.first } ?: (docState.value.pageCount - 1)).coerceAtLeast(0)
        val index = (page - 1 - pageOffset).coerceIn(0, last)
        scope.launch { listState.scrollToItem(index) }
    }
}
