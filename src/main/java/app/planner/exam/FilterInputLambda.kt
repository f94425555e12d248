/*
 * Bundles the screen's single-string callbacks into one function object. The constructor index
 * fixes which branch runs, and each branch either edits uiState or calls into the view model.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The index picks which of the screen's string callbacks this instance performs.
class FilterInputLambda(private val viewModel: ExamSearchViewModel, private val index: Int) : (String) -> Unit {
    override fun invoke(id: String): kotlin.Unit {
        when (index) {
            0 -> viewModel.viewModelScope.launch { viewModel.deleteBank(id) }
            // Toggles membership: with {a, b} selected, passing b leaves {a}, and passing c gives
            // {a, b, c}.
            1 -> viewModel.uiState.update { state ->
                val selected = state.selectedBankIds
                state.copy(selectedBankIds = if (selected.contains(id)) selected - id else selected + id)
            }
            2 -> viewModel.uiState.update { state ->
                val selected = state.selectedExamIds
                state.copy(selectedExamIds = if (selected.contains(id)) selected - id else selected + id)
            }
            3 -> viewModel.openExam(id)
            else -> {
                // Here the argument is the title for the selected banks.
                val bankIds = viewModel.uiState.value.selectedBankIds.toList()
                // Nothing happens when no bank is selected or while a combine is already running.
                // The IDs are copied to a list before launching, so saveQuestions gets the
                // selection as it was at the click.
                if (bankIds.isNotEmpty() && !viewModel.uiState.value.isCombining) {
                    viewModel.uiState.update { state -> state.copy(isCombining = true, bankActionError = null) }
                    viewModel.viewModelScope.launch { viewModel.saveQuestions(id, bankIds) }
                }
            }
        }
    }
}
