/*
 * Loads the view model's exam once and records the outcome in uiState. Success stores the exam and
 * ends loading, and failure ends loading with a localized message in loadError.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadResultCoroutine(private val viewModel: ExamPlannerViewModel) {
    suspend fun run(): kotlin.Unit {
        val result = viewModel.contentRepository.loadExam(viewModel.examId)
        result.onSuccess { exam ->
            viewModel.uiState.update { state -> state.copy(exam = exam, loading = false) }
            // Status 1 means the exam is still being processed, so keep polling.
            if (exam.status == 1) {
                // A null loadJob skips the cancel, and pollExam runs either way.
                viewModel.loadJob?.cancel()
                viewModel.pollExam()
            }
        }
        result.onFailure {
            // If neither the localized nor the app context is set, requireNotNull throws inside
            // update, so the state keeps loading set to true.
            viewModel.uiState.update { state ->
                val context = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                    "LocaleManager.init() must run before string() is used"
                }
                state.copy(loading = false, loadError = context.getString(R.string.teacher_error_load_failed))
            }
        }
    }
}
