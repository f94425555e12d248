/*
 * Renders one of twenty composables, chosen by a fixed index, and wires each one to the same click
 * callback. Most branches pass the callback straight to a header, screen, sheet or action. Index
 * 2, indices 13 to 18 and the fallback instead draw a TextButton whose content is a prebuilt
 * shared label. The index must match a branch below for the intended composable to appear.
 */
package app.challenge

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.planner.ui.ActionFooter
import app.planner.ui.ActionHeader
import app.planner.ui.BackHeader
import app.planner.ui.CloseHeader
import app.progress.ProgressHeader
import app.resources.InfoSheet
import app.screens.ContentScreen
import app.screens.ResultScreen
import app.screens.SummaryScreen
import app.shared.PrimaryAction
import app.ui.buttons.ButtonLabels
import app.ui.dialogs.DialogLabels
import app.ui.sheets.SheetLabels
import com.selvidor.app.feature.planner.PlannerFooter
import com.selvidor.app.feature.planner.PlannerHeader

class ChallengeLambda(
    private val changed: Int,
    private val index: Int,
    private val block: () -> Unit,
) {
    @Composable
    fun render() {
        // Any index outside 0 to 18, including negatives, falls through to the back-labelled
        // TextButton, so a wrong index shows that button rather than failing.
        when (index) {
            0 -> BackHeader(block)
            1 -> CloseHeader(block)
            // This is the same button shape as 13 to 18, but it takes its label from the dialog
            // labels rather than the button or sheet labels.
            2 -> TextButton(onClick = block, content = DialogLabels.confirm)
            3 -> ContentScreen(block)
            4 -> ActionHeader(block)
            5 -> InfoSheet(block)
            6 -> SummaryScreen(block)
            7 -> ResultScreen(block)
            8 -> PrimaryAction(block)
            9 -> PlannerHeader(block)
            10 -> ActionFooter(block)
            11 -> PlannerFooter(block)
            12 -> ProgressHeader(block)
            13 -> TextButton(onClick = block, content = SheetLabels.confirm)
            14 -> TextButton(onClick = block, content = ButtonLabels.cancel)
            15 -> TextButton(onClick = block, content = ButtonLabels.retry)
            16 -> TextButton(onClick = block, content = ButtonLabels.skip)
            17 -> TextButton(onClick = block, content = ButtonLabels.close)
            18 -> TextButton(onClick = block, content = ButtonLabels.done)
            else -> TextButton(onClick = block, content = ButtonLabels.back)
        }
    }
}
