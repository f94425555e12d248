/*
 * A restart lambda that calls TextUi.BasicAnnotatedTextWithContent again with the annotated text,
 * style, line limits and inline content it captured.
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
class TextFieldWrapperLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: Function1<Any?, Any?>,
    val maxLines: Int,
    val softWrap: Boolean,
    val minLines: Int,
    val overflow: Int,
    val inlineContents: Map<*, *>?,
    val changedFlags: Int,
    val changedFlags2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Ignores changed and passes the captured changedFlags, with the lowest bit set and run
     * through TextUtils.updateChangedFlags, along with changedFlags2.
     */
    override fun invoke(composer: Composer, changed: Int): Unit =
        TextUi.BasicAnnotatedTextWithContent(text, modifier, style, onTextLayout, maxLines, softWrap, minLines, overflow, inlineContents, composer, TextUtils.updateChangedFlags(changedFlags or 1), changedFlags2)
}
