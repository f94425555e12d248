// Stand-in for Compose foundation's lazy-list internals under invented names (package lazylist):
// ItemProvider = LazyLayoutItemProvider, ListItemInfo = LazyListItemInfo (size), ListScope =
// LazyListScope with the items$default static, ListScrollState = LazyListState as its scrolling
// code reads it (first visible index, a visible item's offset, and its core: density, layout
// info, scroll position, item tracker, remeasurement). Nothing is measured, so no item is laid out.
package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density

interface ItemProvider {
    val itemCount: Int
    fun getKey(index: Int): Any = index
    fun getContentType(index: Int): Any? = null

    @Composable
    fun Item(index: Int, key: Any)
}

interface ListItemInfo {
    val size: Int
}

interface ListScope {
    companion object {
        /** items$default(scope, count, key, content, mask): bit 1 = key not passed. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun items(scope: ListScope, count: Int, key: Any?, content: Any?, mask: Int) {
            (scope as LazyListScope).items(
                count,
                if (mask and 2 != 0) null else key as ((Int) -> Any)?,
                { null },
                content as @Composable LazyItemScope.(Int) -> Unit,
            )
        }
    }
}

interface ListScrollState {
    fun firstVisibleIndex(): Int

    /** The offset of item [index] if it is laid out, else null. */
    fun visibleItemOffset(index: Int): Int?

    val core: ListCore
}

/** A lazy list's scrolling core. */
class ListCore(
    val density: Density,
    private val layoutInfo: () -> ListLayoutInfo,
    private val scrollOffset: () -> Int,
    @JvmField val scrollPosition: ScrollPosition,
) {
    @JvmField val itemTracker = ItemTracker()
    @JvmField var remeasurement: Any? = null

    fun layoutInfo(): ListLayoutInfo = layoutInfo.invoke()
    fun firstVisibleItemScrollOffset(): Int = scrollOffset.invoke()
}

class ListLayoutInfo(private val visible: List<ListItemInfo>, private val total: Int, private val spacing: Int) {
    fun totalItemsCount(): Int = total
    fun visibleItemsInfo(): List<ListItemInfo> = visible
    fun mainAxisItemSpacing(): Int = spacing
}

/** Where the list is asked to be: requestPosition moves it there. */
class ScrollPosition(private val request: (Int, Int) -> Unit) {
    @JvmField var pendingKey: Any? = null
    fun requestPosition(index: Int, offset: Int) = request(index, offset)
}

/** The items the list keeps composed around the visible ones, for prefetching. */
class ItemTracker {
    @JvmField val items: MutableList<Any?> = mutableListOf()
    @JvmField var marker: Any? = motion.Markers.NONE
    @JvmField var lastIndex: Int = -1
}
