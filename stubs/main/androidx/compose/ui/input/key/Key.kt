// Stand-in for Compose UI's key input: key events over Android's, and the key modifiers (kept,
// never called: no hardware keys arrive here).
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

@JvmInline
value class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)

@JvmInline
value class Key(val keyCode: Long) {
    companion object {
        val Enter = Key(android.view.KeyEvent.KEYCODE_ENTER.toLong())
        val Escape = Key(android.view.KeyEvent.KEYCODE_ESCAPE.toLong())
        val Back = Key(android.view.KeyEvent.KEYCODE_BACK.toLong())
        val Tab = Key(android.view.KeyEvent.KEYCODE_TAB.toLong())
        val Backspace = Key(android.view.KeyEvent.KEYCODE_DEL.toLong())
        val DirectionUp = Key(android.view.KeyEvent.KEYCODE_DPAD_UP.toLong())
        val DirectionDown = Key(android.view.KeyEvent.KEYCODE_DPAD_DOWN.toLong())
    }
}

@JvmInline
value class KeyEventType(val value: Int) {
    companion object {
        val Unknown = KeyEventType(0)
        val KeyUp = KeyEventType(1)
        val KeyDown = KeyEventType(2)
    }
}

val KeyEvent.key: Key get() = Key(nativeKeyEvent.keyCode.toLong())
val KeyEvent.type: KeyEventType
    get() = when (nativeKeyEvent.action) {
        android.view.KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        android.view.KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }
val KeyEvent.isShiftPressed: Boolean get() = nativeKeyEvent.isShiftPressed
val KeyEvent.isCtrlPressed: Boolean get() = nativeKeyEvent.isCtrlPressed
val KeyEvent.utf16CodePoint: Int get() = nativeKeyEvent.unicodeChar

class KeyInputElement(val onKeyEvent: ((KeyEvent) -> Boolean)?, val onPreKeyEvent: ((KeyEvent) -> Boolean)?) : Modifier.Element

/**
 * The callbacks are only stored and never called in this stub; Compose calls them for key events
 * that reach a focused node.
 */
fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier = this then KeyInputElement(onKeyEvent, null)
fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier = this then KeyInputElement(null, onPreviewKeyEvent)

/** The key modifiers under their minified holder: d = onPreviewKeyEvent. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onPreviewKeyEvent: Function1<*, *>): Modifier =
        modifier.onPreviewKeyEvent { (onPreviewKeyEvent as (Any?) -> Any?)(it) as Boolean }
}
