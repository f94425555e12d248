/*
 * Loads the bank list into the view model's uiState. Success replaces banks and clears message,
 * while failure sets a localized transport error.
 */
package app.planner.exam

import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager

class LoadItemsLambda(
    private val viewModel: ExamSearchViewModel
) : suspend (e7.w) -> Unit {
    override suspend fun invoke(scope: e7.w) {
        val result = viewModel.contentRepository.searchBank("")
        result.onSuccess { list ->
            viewModel.uiState.update { it.copy(banks = list, message = null) }
        }
        result.onFailure {
            viewModel.uiState.update { state ->
                val context = LocaleManager.context ?: LocaleManager.appContext
                require(context != null) { "LocaleManager.init() must run before string() is used" }
                // On failure banks keeps whatever list it held before; only message changes.
                state.copy(message = context.getString(R.string.err_generic_transport))
            }
        }
    }
}
