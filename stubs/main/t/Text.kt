// Stand-in for Compose foundation's text classes under minified names (package t): s0_2 =
// KeyboardOptions, r0_2 = KeyboardActions (the real names are typealiases of these), d1_2 =
// TextDragObserver, e_2 = InlineChildren (composes a text's inline content), h0_2 =
// TextLayoutResultProxy, x1_2 = the legacy text field's state, q_2 = an effect result with nothing
// to undo.
package t

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.runComposable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

@Immutable
data class s0_2(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified,
    val autoCorrect: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Unspecified,
    val imeAction: ImeAction = ImeAction.Unspecified,
) {
    /** KeyboardOptions(capitalization, keyboardType, imeAction) with defaults: bit 0 / 2 / 3 of mask = that one not passed. */
    constructor(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int) : this(
        if (mask and 1 != 0) KeyboardCapitalization.Unspecified else KeyboardCapitalization(capitalization),
        null,
        if (mask and 4 != 0) KeyboardType.Unspecified else KeyboardType(keyboardType),
        if (mask and 8 != 0) ImeAction.Unspecified else ImeAction(imeAction),
    )

    companion object {
        val Default = s0_2()
    }
}

@Stable
class r0_2(
    val onDone: (KeyboardActionScope.() -> Unit)? = null,
    val onGo: (KeyboardActionScope.() -> Unit)? = null,
    val onNext: (KeyboardActionScope.() -> Unit)? = null,
    val onPrevious: (KeyboardActionScope.() -> Unit)? = null,
    val onSearch: (KeyboardActionScope.() -> Unit)? = null,
    val onSend: (KeyboardActionScope.() -> Unit)? = null,
) {
    /** KeyboardActions(onDone, onSearch, onSend) as R8 left it: bit 0 / 4 / 5 of mask = that one not passed. */
    @Suppress("UNCHECKED_CAST")
    constructor(onDone: Any?, onSearch: Any?, onSend: Any?, mask: Int) : this(
        onDone = if (mask and 1 != 0) null else onDone as (KeyboardActionScope.() -> Unit)?,
        onSearch = if (mask and 16 != 0) null else onSearch as (KeyboardActionScope.() -> Unit)?,
        onSend = if (mask and 32 != 0) null else onSend as (KeyboardActionScope.() -> Unit)?,
    )

    companion object {
        val Default = r0_2()
    }
}

/** TextDragObserver: the callbacks of a drag on a text handle. */
interface d1_2 {
    fun onDown(point: Long)
    fun onUp()
    fun onStart(startPoint: Long)
    fun onDrag(delta: Long)
    fun onStop()
    fun onCancel()
}

object e_2 {
    /** InlineChildren(text, inlineContents): each inline content composed with its alternate text. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(text: Any?, inlineContents: List<Any?>, composer: Any?, changed: Int) {
        val string = (text as AnnotatedString).text
        (composer as Composer).runComposable {
            for (range in inlineContents) {
                val r = range as l1.e_2.Range<*>
                (r.item as @Composable (String) -> Unit)(string.substring(r.start, r.end))
            }
        }
    }
}

/** The text layout as the legacy field keeps it. */
interface h0_2

/**
 * The legacy text field's state: b() = whether it has focus, c = its edit processor, d = its input
 * session, r = the value-change callback, s = the IME action callback.
 */
class x1_2(@JvmField val c: Any?, @JvmField val r: Function1<*, *>?, @JvmField val s: Function1<*, *>?) {
    private val focused = mutableStateOf(false)
    @JvmField var d: Any? = null

    fun b(): Boolean = focused.value
    fun setFocused(value: Boolean) { focused.value = value }
}

/** An effect whose dispose has nothing to undo (tag 0). */
class q_2(val tag: Int) : DisposableEffectResult {
    override fun dispose() {}
}
