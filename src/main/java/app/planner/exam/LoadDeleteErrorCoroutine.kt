/*
 * Deletes the view model's current exam through its repository. Only when the result carries an
 * exception does it write a localized delete-failed message into the state's error field; on
 * success the state is not touched.
 */
package app.planner.exam

import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.flow.update

class LoadDeleteErrorCoroutine(private val viewModel: ExamPlannerViewModel) {
    suspend fun run(): kotlin.Unit {
        val result = viewModel.contentRepository.deleteExamById(viewModel.examId)
        if (result.exceptionOrNull() != null) {
            viewModel.uiState.update { state ->
                val context = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                    "LocaleManager.init() must run before string() is used"
                }
                state.copy(error = context.getString(R.string.teacher_error_delete_failed))
            }
        }
    }
}
