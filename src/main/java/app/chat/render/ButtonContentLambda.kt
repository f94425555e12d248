/*
 * Binds every argument of an InputField.show call into one object, so the call can be run later as
 * a two-argument function of composer and changed.
 */
package app.chat.render

import app.runtime.RecompositionHandler

class ButtonContentLambda(
    val text: String,
    val onClick: Function1<Any?, Any?>,
    val tag: String,
    val timeoutMillis: Long,
    val modifier: m0.m_2,
    val enabled: Boolean,
    val shape: x1.d_2?,
    val index: Int?,
    val selected: Boolean,
    val onLongClick: Function1<Any?, Any?>,
    val flags: Int,
    val padding: Int,
) : Function2<b0.i_2, Int, Unit> {
    override fun invoke(composer: b0.i_2, changed: Int) {
        // Bit 0 is set in flags before updateChangedFlags, so flags 6 becomes 7 and flags 7 stays
        // 7.
        InputField.show(
            text,
            onClick,
            tag,
            timeoutMillis,
            modifier,
            enabled,
            shape,
            index,
            selected,
            onLongClick,
            composer,
            RecompositionHandler.updateChangedFlags(flags or 1),
            padding,
        )
    }
}
