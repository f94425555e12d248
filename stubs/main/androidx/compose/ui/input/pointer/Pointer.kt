// Stand-in for Compose UI's pointer input: Modifier.pointerInput keeps its block (no pointer
// events arrive here; taps are done through the screen stand-in), and the scope types the app's
// gesture code is written against.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

@JvmInline
value class PointerType(val value: Int) {
    companion object {
        val Unknown = PointerType(0)
        val Touch = PointerType(1)
        val Mouse = PointerType(2)
    }
}

@JvmInline
value class PointerId(val value: Long)

class PointerInputChange(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean = false,
    val type: PointerType = PointerType.Touch,
) : a1.x {
    var isConsumed: Boolean = isInitiallyConsumed
        private set
    fun consume() { isConsumed = true }
    override fun a() = consume()
    override val c: Long get() = position.packedValue
}

/**
 * These ignore isConsumed here; in Compose a consumed change gives Offset.Zero from positionChange
 * and false from changedToDown and changedToUp.
 */
fun PointerInputChange.positionChange(): Offset = position - previousPosition
fun PointerInputChange.positionChangeIgnoreConsumed(): Offset = position - previousPosition
fun PointerInputChange.changedToDown(): Boolean = pressed && !previousPressed
fun PointerInputChange.changedToUp(): Boolean = !pressed && previousPressed
fun PointerInputChange.changedToUpIgnoreConsumed(): Boolean = changedToUp()
fun PointerInputChange.changedToDownIgnoreConsumed(): Boolean = changedToDown()
fun PointerInputChange.positionChanged(): Boolean = position != previousPosition
fun PointerInputChange.isOutOfBounds(size: IntSize, extendedTouchPadding: androidx.compose.ui.geometry.Size): Boolean = false

class PointerEvent(val changes: List<PointerInputChange>) {
    /**
     * Every event reports Move here, whatever its changes, while Compose reports the event's
     * actual type.
     */
    val type: PointerEventType get() = PointerEventType.Move
}

@JvmInline
value class PointerEventType(val value: Int) {
    companion object {
        val Unknown = PointerEventType(0)
        val Press = PointerEventType(1)
        val Release = PointerEventType(2)
        val Move = PointerEventType(3)
        val Enter = PointerEventType(4)
        val Exit = PointerEventType(5)
        val Scroll = PointerEventType(6)
    }
}

enum class PointerEventPass { Initial, Main, Final }

interface AwaitPointerEventScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    val currentEvent: PointerEvent
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
    /**
     * withTimeoutOrNull returns null without running block and withTimeout runs block with no time
     * limit; Compose runs both blocks under the timeout.
     */
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = null
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T = block()
}

interface PointerInputScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

/** A pointer input block: kept with its keys, never run (no pointer events arrive here). */
class PointerInputElement(val keys: List<Any?>, val block: suspend PointerInputScope.() -> Unit) : Modifier.Element

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this then PointerInputElement(listOf(key1), block)
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this then PointerInputElement(listOf(key1, key2), block)
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this then PointerInputElement(keys.toList(), block)
