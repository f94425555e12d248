/*
 * Wraps a composable call that draws a PlannerCard for one WorkspaceFolder and hands on the four
 * callbacks in the order they are held. Every mode value leads to that same call.
 */
package app.planner.ui

import androidx.compose.runtime.Composable
import com.selvidor.app.feature.planner.PlannerComponents
import app.planner.model.WorkspaceFolder

private class ActionButtonsLambda(
    private val mode: Int,
    private val item: WorkspaceFolder,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
    private val onFourth: () -> Unit
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> PlannerComponents.PlannerCard(item, onFirst, onSecond, onThird, onFourth)
            else -> PlannerComponents.PlannerCard(item, onFirst, onSecond, onThird, onFourth)
        }
    
    }

}
