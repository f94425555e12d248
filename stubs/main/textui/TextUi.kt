// Stand-in for Compose foundation's BasicText entry points under an invented holder (textui.TextUi),
// as restart lambdas that hold their composer call them: a String or an AnnotatedString, with or
// without inline content. Overflow comes as TextOverflow's value; bit i of [defaults] set means
// parameter i was not passed (its default is used). They hand on to BasicText.
package textui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

object TextUi {
    private fun Int.has(bit: Int) = this and (1 shl bit) != 0

    @Suppress("UNCHECKED_CAST")
    private fun layout(onTextLayout: Function1<Any?, Any?>?): ((TextLayoutResult) -> Unit)? =
        onTextLayout?.let { f -> { r: TextLayoutResult -> f(r) } }

    /** BasicText(text: String, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines). */
    @JvmStatic
    fun BasicStringText(text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<Any?, Any?>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, defaults: Int) =
        BasicAnnotatedText(AnnotatedString(text), modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, null, composer, changed, defaults)

    /** BasicText(text: AnnotatedString, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent). */
    @JvmStatic
    fun BasicAnnotatedText(text: AnnotatedString, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<Any?, Any?>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        composer.runComposable {
            BasicText(
                text,
                if (defaults.has(1) || modifier == null) Modifier else modifier,
                if (defaults.has(2) || style == null) TextStyle.Default else style,
                if (defaults.has(3)) null else layout(onTextLayout),
                if (defaults.has(4)) TextOverflow.Clip else TextOverflow(overflow),
                if (defaults.has(5)) true else softWrap,
                if (defaults.has(6)) Int.MAX_VALUE else maxLines,
                if (defaults.has(7)) 1 else minLines,
                if (defaults.has(8) || inlineContent == null) mapOf() else inlineContent as Map<String, Any>,
            )
        }
    }

    /** The AnnotatedString form whose restart passes maxLines, softWrap, minLines, overflow, inlineContent in that order. */
    @JvmStatic
    fun BasicAnnotatedTextWithContent(text: AnnotatedString, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<Any?, Any?>?, maxLines: Int, softWrap: Boolean, minLines: Int, overflow: Int, inlineContent: Map<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        // The default bits in BasicAnnotatedText's order: overflow 4, softWrap 5, maxLines 6, minLines 7.
        fun bit(from: Int, to: Int) = if (defaults.has(from)) 1 shl to else 0
        val reordered = (defaults and 0x10f) or bit(7, 4) or bit(5, 5) or bit(4, 6) or bit(6, 7)
        BasicAnnotatedText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, composer, changed, reordered)
    }
}
