// Stand-in for Compose foundation's lazy lists (LazyColumn, LazyRow, their scopes and state). Nothing
// is measured, so a lazy list composes every item, each in a group keyed by its key.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.node.EmitNode
import androidx.compose.ui.unit.dp

@Stable
interface LazyItemScope : o.c_2 {
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = inert("fillParentMaxSize", fraction)
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = inert("fillParentMaxWidth", fraction)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = inert("fillParentMaxHeight", fraction)
    fun Modifier.animateItemPlacement(animationSpec: Any? = null): Modifier = inert("animateItemPlacement")
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = inert("animateItem")
}

object LazyItemScopeInstance : LazyItemScope

interface LazyListScope : o.i_2, o.x, lazy.LazyListScope, lazy.LazyItemList, lazylist.ListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    )

    /**
     * Added as a plain item. In Compose, a sticky header stays pinned at the list's start while
     * the items under it scroll.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) =
        item(key, contentType, content)
}

/** Collects the items a list's content adds; the list then composes them all. */
class LazyListContent : LazyListScope {
    class Interval(val count: Int, val key: ((Int) -> Any)?, val content: @Composable LazyItemScope.(Int) -> Unit)

    val intervals = mutableListOf<Interval>()

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        intervals.add(Interval(1, key?.let { k -> { _: Int -> k } }) { content() })
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {
        intervals.add(Interval(count, key, itemContent))
    }

    /** The minified items(count, key, contentType, content) that decompiled callers use. */
    @Suppress("UNCHECKED_CAST")
    override fun c(count: Int, key: Any?, contentType: Any?, content: Any?) {
        items(count, key as ((Int) -> Any)?, (contentType as ((Int) -> Any?)?) ?: { null }, content as @Composable LazyItemScope.(Int) -> Unit)
    }

    val itemCount: Int get() = intervals.sumOf { it.count }
}

/** Composes every item of [content], each under its key. */
@Composable
fun LazyItems(content: LazyListScope.() -> Unit) {
    val items = LazyListContent().apply(content)
    var index = 0
    for (interval in items.intervals) {
        for (i in 0 until interval.count) {
            val key = interval.key?.invoke(i) ?: index
            currentComposer.startMovableGroup(-1000, key)
            EmitNode("item", {}) { interval.content(LazyItemScopeInstance, i) }
            currentComposer.endMovableGroup()
            index++
        }
    }
}

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // Only the modifier reaches the node. state, contentPadding, arrangement, alignment,
    // flingBehavior and userScrollEnabled are not used, though Compose applies them to layout and
    // scrolling; the same holds for LazyRow.
    EmitNode("column", { it.modifier = modifier }) { LazyItems(content) }
}

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    EmitNode("row", { it.modifier = modifier }) { LazyItems(content) }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(items[index]) } else null,
    contentType = { index: Int -> contentType(items[index]) },
) { itemContent(items[it]) }

inline fun <T> LazyListScope.items(
    items: Array<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(items[index]) } else null,
    contentType = { index: Int -> contentType(items[index]) },
) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(index, items[index]) } else null,
    contentType = { index -> contentType(index, items[index]) },
) { itemContent(it, items[it]) }

inline fun <T> LazyListScope.itemsIndexed(
    items: Array<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(index, items[index]) } else null,
    contentType = { index -> contentType(index, items[index]) },
) { itemContent(it, items[it]) }

/** Where a lazy list is scrolled to: nothing scrolls, so it keeps the item it was sent to. */
@Stable
class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : o.c0_2(), ScrollableState, lazylist.ListScrollState, cursor.CursorStore {
    private val index = mutableStateOf(firstVisibleItemIndex)
    private val offset = mutableStateOf(firstVisibleItemScrollOffset)
    val firstVisibleItemIndex: Int get() = index.value
    val firstVisibleItemScrollOffset: Int get() = offset.value
    val interactionSource: MutableInteractionSource = MutableInteractionSource()
    /**
     * Always empty, with a total of 0 items, so visibleItemOffset below always gives null. Compose
     * instead reports the items laid out and the list's item count.
     */
    val layoutInfo: LazyListLayoutInfo get() = LazyListLayoutInfo(emptyList(), 0)
    override val isScrollInProgress: Boolean get() = false
    /**
     * Always true, even past the last item, where Compose gives false.
     */
    override val canScrollForward: Boolean get() = true
    override val canScrollBackward: Boolean get() = index.value > 0 || offset.value > 0

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.value = maxOf(0, index)
        offset.value = scrollOffset
    }

    /**
     * Jumps straight to the item, where Compose animates the scroll.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    fun requestScrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.value = maxOf(0, index)
        offset.value = scrollOffset
    }

    // The scrolling code's view: nothing is laid out, so no item is visible.
    override fun firstVisibleIndex(): Int = firstVisibleItemIndex
    override fun visibleItemOffset(index: Int): Int? =
        layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.offset
    override val core: lazylist.ListCore by lazy {
        lazylist.ListCore(
            androidx.compose.ui.unit.Density(1f),
            { lazylist.ListLayoutInfo(layoutInfo.visibleItemsInfo, layoutInfo.totalItemsCount, 0) },
            { firstVisibleItemScrollOffset },
            lazylist.ScrollPosition { i, o -> requestScrollToItem(i, o) },
        )
    }

    override suspend fun g(index: Int) = scrollToItem(index)
    override suspend fun k(index: Int) = animateScrollToItem(index)

    /**
     * Consumes no delta and moves nothing. In Compose, this scrolls and returns the part of the
     * delta it used.
     */
    override fun dispatchRawDelta(delta: Float): Float = 0f
    /**
     * The block is never run. Compose runs it in a scroll scope.
     */
    override suspend fun scroll(scrollPriority: Any?, block: suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit) {}

    companion object {
        /**
         * Unit rather than the Saver Compose uses to keep the index and offset across saved state.
         */
        val Saver: Any = Unit
    }
}

class LazyListLayoutInfo(val visibleItemsInfo: List<LazyListItemInfo>, val totalItemsCount: Int) {
    val viewportStartOffset: Int get() = 0
    val viewportEndOffset: Int get() = 0
}

interface LazyListItemInfo : lazylist.ListItemInfo {
    val index: Int
    val key: Any
    val offset: Int
    override val size: Int
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }
