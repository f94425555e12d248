/*
 * Deletes the given bank items through the view model's repository and writes the outcome into its
 * shared uiState. On success it clears the bank selection and confirm flags, then reruns the
 * current query. On failure it stores a localized error, closes the dialog and keeps
 * selectedBankIds.
 */
package app.planner.exam

import app.api.DocumentSyncRepository
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager

class DeleteBanksLambda(
    private val viewModel: ExamSearchViewModel,
    private val ids: List<String>
) : suspend (e7.w) -> Unit {
    override suspend fun invoke(scope: e7.w) {
        // The cast throws ClassCastException if contentRepository is any other type.
        val result = (viewModel.contentRepository as DocumentSyncRepository).deleteBankItems(ids)
        result.onSuccess {
            viewModel.uiState.update {
                it.copy(selectedBankIds = emptyList(), bankDeleteInProgress = false, showDeleteBankConfirm = false)
            }
            // The query is read after the update, so the search uses the latest state.
            viewModel.search(viewModel.uiState.value.query)
        }
        result.onFailure {
            viewModel.uiState.update { state ->
                val context = LocaleManager.context ?: LocaleManager.appContext
                // Throws IllegalArgumentException if neither LocaleManager context has been set
                // yet.
                require(context != null) { "LocaleManager.init() must run before string() is used" }
                state.copy(
                    bankActionError = context.getString(R.string.teacher_error_bank_delete_failed),
                    bankDeleteInProgress = false,
                    showDeleteBankConfirm = false
                )
            }
        }
    }
}
