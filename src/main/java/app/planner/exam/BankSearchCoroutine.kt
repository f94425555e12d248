/*
 * Runs a bank search through the repository and writes the outcome into the view model's state.
 * Success replaces banks and clears the message, while failure leaves banks as they were and sets
 * a localized error message.
 */
package app.planner.exam

import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.flow.update

internal suspend fun ExamSearchViewModel.bankSearchCoroutine(query: String) {
    contentRepository.searchBank(query)
        .onSuccess { list -> _uiState.update { it.copy(banks = list, message = null) } }
        .onFailure {
            _uiState.update {
                // The localized context is used first and the plain app context is the fallback;
                // if both are null, requireNotNull throws inside the state update.
                val ctx = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                    "LocaleManager.init() must run before string() is used"
                }
                it.copy(message = ctx.getString(R.string.teacher_error_bank_search_failed))
            }
        }
}
