/*
 * A restart lambda that runs a basic text composable again with the arguments it captured. Type 0
 * handles a plain String; any other type handles an AnnotatedString with optional inline content.
 */
package app.planner.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import textui.TextUi

/**
 * Consolidated lambda implementation for Compose/UI type contracts.
 */
class TextComposableLambda(
    val text: CharSequence,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: Function1<Any?, Any?>,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContents: Any?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val type: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Ignores the changed argument and passes the captured changedFlags, with the lowest bit set
     * and run through TextUtils.updateChangedFlags, together with changedFlags2. A text whose
     * class does not match its type throws ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        when (type) {
            0 -> {
                // The String variant never carries inline content.
                if (inlineContents != null) throw ClassCastException()
                TextUi.BasicStringText(text as String, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, TextUtils.updateChangedFlags(changedFlags or 1), changedFlags2)
            }
            else -> TextUi.BasicAnnotatedText(text as AnnotatedString, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContents as Map<*, *>?, composer, TextUtils.updateChangedFlags(changedFlags or 1), changedFlags2)
        }
    }
}
