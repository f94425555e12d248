// Stand-in for Compose foundation's text selection under minified names (package v): h0_2 = a
// selection manager (d = has focus, e = the selection, g = its focus requester, m / n = the
// start and end handle positions, o = the handle being dragged), e0_2 = a handle's drag observer,
// r_2 / g0_2 = the pointer-input blocks that feed drags and taps to it, c0_2 = its tap handler,
// s_2 = its layout, focus and key callbacks (5, 6, 7), a0_2 = the magnifier's centre (1), b1_2 =
// the default selection colours, v0_2 = a selection registrar (cast only). No pointer events
// arrive here, so nothing gets selected by touch.
package v

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class h0_2 : selection.SelectionManager() {
    private val focused = mutableStateOf(false)
    @JvmField val g = FocusRequester()
    @JvmField val m: MutableState<Any?> = mutableStateOf(null)
    @JvmField val n: MutableState<Any?> = mutableStateOf(null)
    @JvmField val o: MutableState<Any?> = mutableStateOf(null)
    var containerCoordinates: LayoutCoordinates? = null
    var copied: String? = null

    fun d(): Boolean = focused.value
    fun e(): selection.SelectionChange? = selection()

    fun onFocusChanged(state: FocusState) {
        if (!state.isFocused && focused.value) clear()
        focused.value = state.isFocused
    }

    /** Ends the selection and the drag. */
    fun clear() {
        setSelection(null)
        draggingHandle.value = null
        o.value = null
    }
}

/** A handle's drag observer: the drag moves the handle's position; its end lets go of it. */
class e0_2(val manager: Any?, val isStartHandle: Boolean, val tag: Int) : t.d1_2 {
    private val m get() = manager as h0_2
    private val position get() = if (isStartHandle) m.m else m.n

    override fun onDown(point: Long) {}
    override fun onUp() { m.o.value = null }
    override fun onStart(startPoint: Long) {
        m.draggingHandle.value = if (isStartHandle) selection.Handle.SelectionStart else selection.Handle.SelectionEnd
        m.o.value = m.draggingHandle.value
    }
    override fun onDrag(delta: Long) {
        val current = position.value as? Long ?: return
        position.value = (Offset(current) + Offset(delta)).packedValue
    }
    override fun onStop() { m.draggingHandle.value = null; m.o.value = null }
    override fun onCancel() = onStop()
}

/** A coroutine body as pointerInput takes it: (scope, continuation) -> result. */
abstract class PointerBlock : Function2<Any?, Continuation<Any?>, Any?> {
    abstract suspend fun run(scope: PointerInputScope)

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run(scope as PointerInputScope) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Feeds a pointer's drags to a drag observer. */
class r_2(val observer: Any?, val completion: Continuation<*>?) : PointerBlock() {
    override suspend fun run(scope: PointerInputScope) {
        val o = observer as t.d1_2
        scope.detectDragGestures(
            onDragStart = { o.onStart(it.packedValue) },
            onDragEnd = { o.onStop() },
            onDragCancel = { o.onCancel() },
            onDrag = { _, amount -> o.onDrag(amount.packedValue) },
        )
    }
}

/** Feeds taps to the manager's tap handler. */
class g0_2(val manager: Any?, val onTap: Any?, val completion: Continuation<*>?) : PointerBlock() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = onTap as (Offset) -> Unit)
    }
}

/** The tap handler (tag 1): a tap outside any selection clears it. */
class c0_2(val manager: Any?, val tag: Int) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        (manager as h0_2).clear()
    }
}

/** The manager's callbacks: 5 = placed (keeps its coordinates), 6 = focus changed, 7 = key event (Ctrl+C copies). */
class s_2(val manager: Any?, val tag: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val m = manager as h0_2
        return when (tag) {
            5 -> { m.containerCoordinates = p1 as LayoutCoordinates; Unit }
            6 -> { m.onFocusChanged(p1 as FocusState); Unit }
            7 -> {
                val event = p1 as KeyEvent
                if (event.isCtrlPressed && event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_C && m.selection() != null) {
                    m.copied = m.selection().toString()
                    true
                } else false
            }
            else -> throw IllegalArgumentException("no lambda body $tag")
        }
    }
}

/** The magnifier's centre (tag 1): where the dragged handle is, unspecified when none is. */
class a0_2(val tag: Int, val manager: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val m = manager as h0_2
        return when (m.draggingHandle.value) {
            selection.Handle.SelectionStart -> m.m.value
            selection.Handle.SelectionEnd -> m.n.value
            else -> Offset.Unspecified.packedValue
        }
    }
}

object b1_2 {
    @JvmField val b = TextSelectionColors(Color(0xFF4286F4), Color(0xFF4286F4).copy(alpha = 0.4f))
}

/** A selection registrar (cast only). */
interface v0_2
