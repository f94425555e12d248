/*
 * Renders one of five badge or label composables for an integer value, with a fixed index choosing
 * which one.
 */
package app.challenge

import androidx.compose.runtime.Composable
import app.planner.ui.CountBadge
import app.screens.RankBadge
import com.selvidor.app.feature.planner.DayLabel
import com.selvidor.app.feature.planner.StreakBadge
import com.selvidor.app.feature.planner.WeekLabel

class ChallengeActionLambda(
    private val value: Int,
    private val changed: Int,
    private val index: Int,
) {
    @Composable
    fun render() {
        // Indices 0 to 3 each pick a fixed composable, and any other index, negatives included,
        // falls through to WeekLabel.
        when (index) {
            0 -> CountBadge(value)
            1 -> RankBadge(value)
            2 -> StreakBadge(value)
            3 -> DayLabel(value)
            else -> WeekLabel(value)
        }
    }
}
