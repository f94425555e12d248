// Stand-in for Compose foundation's BasicTextField(String) under an invented holder
// (input.StringResources.textField), for callers that hold the composer: the arguments in
// BasicTextField's order, then the composer, two changed masks and the default mask.
package input

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Composes BasicTextField from the passed arguments, but ignores keyboard options, keyboard
 * actions, visual transformation, onTextLayout and the defaults mask, all of which the real call
 * applies.
 */
object StringResources {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textField(
        value: String, onValueChange: Function1<*, *>, modifier: Any?, enabled: Boolean, readOnly: Boolean,
        textStyle: app.compose.lambdas.TextStyle?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?,
        cursorBrush: graphics.ColorProducer?, decorationBox: Any?, composer: Any, changed: Int, changed1: Int, defaults: Int,
    ) {
        val onChange = onValueChange as (Any?) -> Any?
        val box = decorationBox as Function3<Any?, Any?, Any?, Any?>?
        (composer as Composer).runComposable {
            BasicTextField(
                value = value,
                onValueChange = { onChange(it) },
                modifier = modifier as? Modifier ?: Modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle ?: app.compose.lambdas.TextStyle.Default,
                singleLine = singleLine,
                maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
                minLines = if (minLines <= 0) 1 else minLines,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(cursorBrush?.invoke() ?: Color.Black),
                decorationBox = { inner ->
                    if (box == null) inner() else box.invoke(inner, androidx.compose.runtime.currentComposer, 0)
                },
            )
        }
    }
}
