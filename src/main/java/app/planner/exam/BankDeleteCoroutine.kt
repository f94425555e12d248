/*
 * Deletes a bank question in the background, then reruns search with the current query so the list
 * reflects the deletion, or sets deleteError on failure.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ExamSearchViewModel.deleteBank(bankId: String) {
    viewModelScope.launch {
        repository.deleteBankQuestion(bankId).fold(
            onSuccess = { search(_uiState.value.query) },
            onFailure = { _ ->
                _uiState.update {
                    // This uses the localized context if there is one and falls back to the app
                    // context; if neither is set, require throws inside update.
                    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                    it.copy(
                        deleteError = ctx.getString(R.string.teacher_error_bank_delete_failed),
                    )
                }
            },
        )
    }
}
