// Stand-in for Compose foundation's gesture detectors: tap, press, long press, drag and the
// multi-touch helpers, written on the pointer input scope. No pointer events arrive in this
// stand-in (taps reach the app through the screen's onClick), so a detector waits for its first
// event and never returns.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.coroutineScope
import kotlin.math.sqrt

interface PressGestureScope {
    suspend fun awaitRelease()
    suspend fun tryAwaitRelease(): Boolean
}

/** Waits for a pointer to go down (unconsumed, unless told otherwise). */
suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(pass)
        val down = event.changes.firstOrNull { it.changedToDown() && (!requireUnconsumed || !it.isConsumed) }
        if (down != null && event.changes.all { it.changedToDown() }) return down
    }
}

/** Waits for every pointer to lift: the last change up, or null when the gesture was consumed. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { it.changedToUp() }) return event.changes[0]
        if (event.changes.any { it.isConsumed }) return null
    }
}

/** Runs [block] for each gesture, from first down until every pointer is up. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (true) {
        awaitPointerEventScope {
            block()
            while (awaitPointerEvent().changes.any { it.pressed }) Unit
        }
    }
}

private class PressScope : PressGestureScope {
    var released: Boolean? = null
    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw kotlinx.coroutines.CancellationException("The press gesture was canceled.")
    }
    override suspend fun tryAwaitRelease(): Boolean = released ?: false
}

/** Taps, double taps, long presses and presses: each down is reported to onPress; a release is a tap, a long hold a long press. */
suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend PressGestureScope.(Offset) -> Unit = {},
    onTap: ((Offset) -> Unit)? = null,
) = coroutineScope {
    awaitEachGesture {
        val down = awaitFirstDown()
        down.consume()
        val scope = PressScope()
        scope.onPress(down.position)
        val longPressAt = down.uptimeMillis + viewConfiguration.longPressTimeoutMillis
        var up: PointerInputChange? = null
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.first()
            if (change.changedToUp()) { up = change; break }
            if (change.isConsumed) break
            if (onLongPress != null && change.uptimeMillis >= longPressAt) {
                onLongPress(change.position)
                scope.released = true
                return@awaitEachGesture
            }
        }
        scope.released = up != null
        if (up != null) {
            up.consume()
            onTap?.invoke(up.position)
        }
    }
}

/** Drags: start at the first move past touch slop, each move after that, end on release. */
suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) = detectDrag(onDragStart, onDragEnd, onDragCancel) { change, amount -> onDrag(change, amount) }

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) = detectDrag(onDragStart, onDragEnd, onDragCancel) { change, amount -> onHorizontalDrag(change, amount.x) }

suspend fun PointerInputScope.detectVerticalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onVerticalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) = detectDrag(onDragStart, onDragEnd, onDragCancel) { change, amount -> onVerticalDrag(change, amount.y) }

private suspend fun PointerInputScope.detectDrag(
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        var dragging = false
        var travelled = Offset.Zero
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: run { if (dragging) onDragCancel(); return@awaitEachGesture }
            if (change.changedToUp()) { if (dragging) onDragEnd(); return@awaitEachGesture }
            val delta = change.positionChange()
            if (!dragging) {
                travelled += delta
                if (travelled.getDistance() >= viewConfiguration.touchSlop) {
                    dragging = true
                    onDragStart(down.position)
                    onDrag(change, travelled)
                    change.consume()
                }
            } else {
                onDrag(change, delta)
                change.consume()
            }
        }
    }
}

/** How much the pointers' spread changed: current over previous distance from the centroid. */
fun PointerEvent.calculateZoom(): Float {
    val current = calculateCentroidSize(useCurrent = true)
    val previous = calculateCentroidSize(useCurrent = false)
    return if (current == 0f || previous == 0f) 1f else current / previous
}

/** How far the centroid moved. */
fun PointerEvent.calculatePan(): Offset {
    val current = calculateCentroid(useCurrent = true)
    if (current == Offset.Unspecified) return Offset.Zero
    return current - calculateCentroid(useCurrent = false)
}

/** The mean position of the pressed pointers, now or before this event. */
fun PointerEvent.calculateCentroid(useCurrent: Boolean = true): Offset {
    var x = 0f
    var y = 0f
    var count = 0
    for (change in changes) {
        if (change.pressed && change.previousPressed) {
            val p = if (useCurrent) change.position else change.previousPosition
            x += p.x
            y += p.y
            count++
        }
    }
    return if (count == 0) Offset.Unspecified else Offset(x / count, y / count)
}

fun PointerEvent.calculateCentroidSize(useCurrent: Boolean = true): Float {
    val centroid = calculateCentroid(useCurrent)
    if (centroid == Offset.Unspecified) return 0f
    var total = 0f
    var count = 0
    for (change in changes) {
        if (change.pressed && change.previousPressed) {
            val p = if (useCurrent) change.position else change.previousPosition
            val dx = p.x - centroid.x
            val dy = p.y - centroid.y
            total += sqrt(dx * dx + dy * dy)
            count++
        }
    }
    return if (count == 0) 0f else total / count
}
