// Stand-in for Compose foundation's LazyListState under an invented spelling (cursor.CursorStore),
// with its static scroll helpers: moveTo = animateScrollToItem, jumpTo = scrollToItem (the
// defaults' bridges). LazyListState implements it.
package cursor

import androidx.compose.foundation.lazy.LazyListState

interface CursorStore {
    companion object {
        suspend fun moveTo(store: CursorStore, index: Int) = (store as LazyListState).animateScrollToItem(index)

        suspend fun jumpTo(store: CursorStore, index: Int) = (store as LazyListState).scrollToItem(index)
    }
}
