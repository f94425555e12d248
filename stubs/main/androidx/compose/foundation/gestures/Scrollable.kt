// Stand-in for Compose foundation's scrolling and dragging gestures' state types. Nothing is
// dragged on this screen: the states only pass on the deltas code hands them.
package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert

/**
 * Scroll and drag states in this stub pass each delta straight to the given callback, and scroll
 * or drag runs its block at once, without the priority and mutual exclusion Compose applies;
 * scrollable and draggable add only inert elements.
 */
enum class Orientation { Vertical, Horizontal }

interface ScrollScope : l.i1_2 {
    fun scrollBy(pixels: Float): Float
    override fun a(delta: Float): Float = scrollBy(delta)
}

interface ScrollableState {
    val isScrollInProgress: Boolean
    val canScrollForward: Boolean get() = true
    val canScrollBackward: Boolean get() = true
    fun dispatchRawDelta(delta: Float): Float
    suspend fun scroll(scrollPriority: Any? = null, block: suspend ScrollScope.() -> Unit)
}

fun ScrollableState(consumeScrollDelta: (Float) -> Float): ScrollableState = object : ScrollableState {
    override val isScrollInProgress: Boolean get() = false
    override fun dispatchRawDelta(delta: Float): Float = consumeScrollDelta(delta)
    override suspend fun scroll(scrollPriority: Any?, block: suspend ScrollScope.() -> Unit) {
        object : ScrollScope {
            override fun scrollBy(pixels: Float): Float = consumeScrollDelta(pixels)
        }.block()
    }
}

@Composable
fun rememberScrollableState(consumeScrollDelta: (Float) -> Float): ScrollableState =
    remember { ScrollableState(consumeScrollDelta) }

suspend fun ScrollableState.scrollBy(value: Float): Float {
    var consumed = 0f
    scroll { consumed = scrollBy(value) }
    return consumed
}

/**
 * There is no animation in this stub: the whole delta is applied at once, where Compose animates
 * it over time.
 */
suspend fun ScrollableState.animateScrollBy(value: Float, animationSpec: Any? = null): Float = scrollBy(value)

fun Modifier.scrollable(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    flingBehavior: Any? = null,
    interactionSource: Any? = null,
): Modifier = inert("scrollable", orientation)

interface DragScope {
    fun dragBy(pixels: Float)
}

interface DraggableState {
    fun dispatchRawDelta(delta: Float)
    suspend fun drag(dragPriority: Any? = null, block: suspend DragScope.() -> Unit)
}

fun DraggableState(onDelta: (Float) -> Unit): DraggableState = object : DraggableState {
    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
    override suspend fun drag(dragPriority: Any?, block: suspend DragScope.() -> Unit) {
        object : DragScope {
            override fun dragBy(pixels: Float) = onDelta(pixels)
        }.block()
    }
}

@Composable
fun rememberDraggableState(onDelta: (Float) -> Unit): DraggableState = remember { DraggableState(onDelta) }

fun Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean = true,
    interactionSource: Any? = null,
    startDragImmediately: Boolean = false,
    onDragStarted: Any? = null,
    onDragStopped: Any? = null,
    reverseDirection: Boolean = false,
): Modifier = inert("draggable", orientation)
