package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.text.TextStyle
import app.theme.ExtendedColors

/**
 * The composer field's decoration box as its field hands it on: [MessageInputDecoration] around
 * the inner text field it is given. [changed] is the field's own mask, unused here.
 */
class MessageBody(
    @JvmField val wide: Boolean,
    @JvmField val value: String,
    @JvmField val colors: ExtendedColors,
    @JvmField val placeholder: String,
    @JvmField val textStyle: TextStyle,
    @JvmField val changed: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        composer.runComposable {
            MessageInputDecoration(wide, value, colors, placeholder, textStyle) {
                (innerTextField as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        }
    }
}
