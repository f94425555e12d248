/*
 * Holds an icon, label, color, checked state and change callback, and when invoked passes them
 * unchanged to PlannerComponents.TintedIconLabel, which gets the checked value held at that time.
 */
package app.planner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.selvidor.app.feature.planner.PlannerComponents

private class ToggleLambda(
    private val icon: ImageVector,
    private val label: String,
    private val color: Color,
    private val checked: Boolean,
    private val onChange: () -> Unit
) {
    @Composable
    operator fun invoke() {
        PlannerComponents.TintedIconLabel(icon, label, color, checked, onChange)
    }

}
