/*
 * Draws a cancel button that closes a delete confirmation. Index 0 wires it to TeacherActionLambda
 * action 8, which dismisses the exam delete confirm, and any other index uses action 14, which
 * dismisses the bank one.
 */
package app.planner.exam

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ErrorBannerContent(private val viewModel: ExamSearchViewModel, private val index: Int) {
    @Composable
    fun showContent() {
        when (index) {
            0 -> TextButton(
                onClick = TeacherActionLambda(viewModel, 8)
            ) { Text(stringResource(android.R.string.cancel)) }
            else -> TextButton(
                onClick = TeacherActionLambda(viewModel, 14)
            ) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}
