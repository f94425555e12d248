package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadResultCoroutine(private val viewModel: ExamPlannerViewModel) {
    suspend fun run(): kotlin.Unit {
        val result = viewModel.contentRepository.fetchChunks(viewModel.examId)
        result.onSuccess { exam ->
            viewModel.uiState.update { state -> state.copy(exam = exam, isLoading = false) }
            // Status 1 means the exam is still being processed, so keep polling.
            if (exam.status == 1) {
                // The earlier job is cancelled before being replaced, so only one polling loop
                // runs at a time.
                viewModel.loadJob?.cancel()
                viewModel.loadJob = viewModel.viewModelScope.launch { ExamPollingCoroutine(viewModel).run() }
            }
        }
        // A failure also clears isLoading, so the loading state ends while the error is shown.
        result.onFailure {
            viewModel.uiState.update { state ->
                val context = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                    "LocaleManager.init() must run before string() is used"
                }
                state.copy(isLoading = false, error = context.getString(R.string.teacher_error_load_failed))
            }
        }
    }
}
