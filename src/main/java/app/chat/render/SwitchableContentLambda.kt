/*
 * Holds the arguments for one of three PlannerComponents text action calls and picks which one by
 * kind each time it is invoked.
 */
package app.chat.render

import app.runtime.RecompositionHandler
import com.selvidor.app.feature.planner.PlannerComponents

class SwitchableContentLambda(
    val text: String,
    val onClick: (String) -> Unit,
    val modifier: m0.m_2,
    val changed: Int,
    val padding: Int,
    val kind: Int,
) : Function2<b0.i_2, Int, Unit> {
    /**
     * Flags come from the stored changed property with bit 0 set, not from this method's changed
     * parameter, which shadows that property's name.
     */
    fun render(composer: b0.i_2, changed: Int) {
        // kind 0 gives TextActionRow, 1 gives TextActionChip, and any other value, such as 2 or
        // -1, gives TextActionButton.
        when (kind) {
            0 -> PlannerComponents.TextActionRow(
                text,
                onClick,
                modifier,
                composer,
                RecompositionHandler.updateChangedFlags(this.changed or 1),
                padding,
            )
            1 -> PlannerComponents.TextActionChip(
                text,
                onClick,
                modifier,
                composer,
                RecompositionHandler.updateChangedFlags(this.changed or 1),
                padding,
            )
            else -> PlannerComponents.TextActionButton(
                text,
                onClick,
                modifier,
                composer,
                RecompositionHandler.updateChangedFlags(this.changed or 1),
                padding,
            )
        }
    }

    /**
     * invoke only forwards to render, so both entry points make the same call.
     */
    override fun invoke(composer: b0.i_2, changed: Int) {
        render(composer, changed)
    }
}
