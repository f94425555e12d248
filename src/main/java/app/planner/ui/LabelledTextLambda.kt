/*
 * Holds an icon, title, subtitle, color and click handler, and when invoked passes them unchanged
 * to PlannerComponents.PlanListItem to draw one list row.
 */
package app.planner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.selvidor.app.feature.planner.PlannerComponents

private class LabelledTextLambda(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String,
    private val color: Color,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        PlannerComponents.PlanListItem(icon, title, subtitle, color, onClick)
    }

}
