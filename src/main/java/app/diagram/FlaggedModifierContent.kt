/*
 * Wraps an enabled flag and a modifier as a composable lambda of (Composer, Int). invoke forwards
 * to render, which ignores changed. Kind 0 draws ComposeScreensKt.StateIndicator and any other
 * kind draws PlannerComponents.StateBadge, each given flags with the low bit set and extra
 * unchanged.
 */
package app.diagram

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComponents
import app.api.ComposeScreensKt

class FlaggedModifierContent(
    private val enabled: Boolean,
    private val modifier: androidx.compose.ui.Modifier,
    private val flags: Int,
    private val extra: Int,
    private val kind: Int
    ) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeScreensKt.StateIndicator(enabled, modifier, composer, t.b1_2.i1(flags or 1), extra)
            else -> PlannerComponents.StateBadge(enabled, modifier, composer, t.b1_2.i1(flags or 1), extra)
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
