/*
 * Runs the exam delete for a fixed id list and reports the result into the view model's uiState.
 * Both outcomes reset examDeleteInProgress and showDeleteExamConfirm, so the dialog closes either
 * way.
 */
package app.planner.exam

import app.api.DocumentSyncRepository
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager

class DeleteItemsLambda(
    private val viewModel: ExamSearchViewModel,
    private val ids: List<String>
) : suspend (e7.w) -> Unit {
    override suspend fun invoke(scope: e7.w) {
        // A success empties the selection and clears the results. A failure leaves selectedExamIds
        // as they were, so the same ids can be tried again.
        val result = (viewModel.contentRepository as DocumentSyncRepository).deleteTeacherExams(ids)
        result.onSuccess {
            viewModel.uiState.update {
                it.copy(selectedExamIds = emptyList(), examDeleteInProgress = false, showDeleteExamConfirm = false)
            }
            // clearResults runs after the selection is emptied, so the cleared results and the
            // empty selection land together.
            viewModel.clearResults()
        }
        result.onFailure {
            viewModel.uiState.update { state ->
                val context = LocaleManager.context ?: LocaleManager.appContext
                // LocaleManager.context is tried first and appContext second; if both are null,
                // require throws IllegalArgumentException.
                require(context != null) { "LocaleManager.init() must run before string() is used" }
                state.copy(
                    deleteError = context.getString(R.string.teacher_error_delete_failed),
                    examDeleteInProgress = false,
                    showDeleteExamConfirm = false
                )
            }
        }
    }
}
