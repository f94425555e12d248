/*
 * Holds the arguments of a ResultUtils.text call and replays them with the given composer each
 * time it is invoked as a two-argument function.
 */
package app.chat.render

import app.common.ResultUtils
import app.runtime.RecompositionHandler

class TextContentLambda(
    val text: String,
    val delayMillis: Long,
    val modifier: m0.m_2,
    val size: Float,
    val seed: Long,
    val flags: Int,
    val padding: Int,
) : Function2<b0.i_2, Int, Unit> {
    override fun invoke(composer: b0.i_2, changed: Int) {
        // Bit 0 is set in flags before updateChangedFlags, so flags 4 is passed as 5.
        ResultUtils.text(
            text,
            delayMillis,
            modifier,
            size,
            seed,
            composer,
            RecompositionHandler.updateChangedFlags(flags or 1),
            padding,
        )
    }
}
