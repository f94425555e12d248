/*
 * Draws the OK button of a delete confirmation. Index 0 wires it to TeacherActionLambda action 13
 * to delete the selected banks, and any other index uses action 16 to delete the selected exams.
 */
package app.planner.exam

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

class ScreenContentLambda(
    private val viewModel: ExamSearchViewModel,
    private val filterInput: State<ExamSearchUiState>,
    private val index: Int
) {
    @Composable
    fun showScreen() {
        when (index) {
            // The button stays disabled while the matching delete runs, and the action checks the
            // same flag as well.
            0 -> TextButton(
                onClick = TeacherActionLambda(viewModel, 13),
                enabled = !filterInput.value.bankDeleteInProgress
            ) { Text(stringResource(android.R.string.ok)) }
            else -> TextButton(
                onClick = TeacherActionLambda(viewModel, 16),
                enabled = !filterInput.value.examDeleteInProgress
            ) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
