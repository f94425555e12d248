/*
 * Wraps text and two packed color values as a composable lambda of (Composer, Int). invoke
 * forwards to render, which ignores changed. Kind 0 calls t.b1_2.V and any other kind calls
 * PlannerComposables.ColoredLabel, each with the low bit of flags set.
 */
package app.diagram

import androidx.compose.runtime.Composer
import com.selvidor.app.feature.planner.PlannerComposables

class SwitchableLabel(
    private val text: String,
    private val color: Long,
    private val textColor: Long,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> t.b1_2.V(text, color, textColor, composer, t.b1_2.i1(flags or 1))
            else -> PlannerComposables.ColoredLabel(text, color, textColor, composer, t.b1_2.i1(flags or 1))
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
