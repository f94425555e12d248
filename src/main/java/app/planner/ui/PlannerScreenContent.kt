/*
 * Renders one of two bodies chosen by variant. Variant 0 shows the plan bar for an exam item,
 * which is enabled only while the content state is not busy. It passes three remembered actions,
 * and the last two are null for read-only items. Any other variant shows a text button with shared
 * content and a click action that is remembered against all three inputs.
 */
package app.planner.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.planner.action.ButtonClickAction
import app.planner.model.ExamItem
import com.selvidor.app.feature.planner.PlannerComponents

class PlannerScreenContent(
    val planState: Any?,
    val uiState: Any?,
    val controller: Any?,
    // Change flags handed down by the composable that created this content.
    val changedFlags: Int,
    val variant: Int
) {
    @Composable
    fun render() {
        if (variant == 0) {
            val item = planState as ExamItem
            val enabled = !(uiState as Content).busy
            // The key on controller and item keeps the same action object across recompositions
            // until either one changes.
            val onFirst = remember(controller, item) { ExamItemAction(controller, item, 2) }
            // The other two actions are only offered for editable items.
            val onSecond = if (item.isReadOnly()) null else remember(controller, item) { ExamItemAction(controller, item, 3) }
            val onThird = if (item.isReadOnly()) null else remember(controller, item) { ExamItemAction(controller, item, 4) }
            PlannerComponents.PlannerBarContent(item, enabled, onFirst, onSecond, onThird)
            return
        }
        val onClick = remember(planState, uiState, controller) { ButtonClickAction(planState, uiState, controller, 19) }
        TextButton(onClick = onClick, content = PlannerSingletons.textButtonContent)
    }

    @Composable
    operator fun invoke() {
        render()
    }
}
