/*
 * Bundles the screen's no-argument click actions into one function object selected by index.
 * Indices 0 to 7 edit selection and dialog flags in uiState, and the rest dismiss confirmations,
 * reload, or start bank and exam deletion. Some indices share a behaviour, such as 9 and 10, which
 * both reload.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The index picks which of the screen's click actions this instance performs.
class TeacherActionLambda(private val viewModel: ExamSearchViewModel, private val index: Int) : () -> Unit {
    override fun invoke(): kotlin.Unit {
        when (index) {
            0 -> viewModel.uiState.update { state ->
                state.copy(selectedBankIds = emptySet(), bankActionError = null)
            }
            // Selects every loaded bank; when banks is null, the selection becomes empty.
            1 -> viewModel.uiState.update { state ->
                state.copy(selectedBankIds = state.banks?.map { bank -> bank.id }?.toSet() ?: emptySet())
            }
            2 -> {
                // The delete confirmation opens only when at least one bank is selected.
                if (viewModel.uiState.value.selectedBankIds.isNotEmpty()) {
                    viewModel.uiState.update { state -> state.copy(showDeleteBankConfirm = true) }
                }
            }
            3 -> viewModel.uiState.update { state ->
                state.copy(showCombineDialog = true, bankActionError = null)
            }
            4 -> viewModel.uiState.update { state ->
                state.copy(showCreateDialog = true, createError = null)
            }
            5 -> viewModel.uiState.update { state -> state.copy(selectedExamIds = emptySet()) }
            6 -> viewModel.uiState.update { state ->
                state.copy(selectedExamIds = state.courses?.map { exam -> exam.id }?.toSet() ?: emptySet())
            }
            7 -> {
                if (viewModel.uiState.value.selectedExamIds.isNotEmpty()) {
                    viewModel.uiState.update { state -> state.copy(showDeleteExamConfirm = true) }
                }
            }
            8 -> viewModel.dismissDeleteExamConfirm()
            9 -> viewModel.reload()
            10 -> viewModel.reload()
            11 -> viewModel.uiState.update { state -> state.copy(showCombineDialog = false) }
            12 -> viewModel.dismissDeleteBankConfirm()
            13 -> {
                // The IDs are copied to a list before launching, and nothing starts while a bank
                // delete is in progress or the selection is empty. The flag is set before the
                // launch, so a quick second click returns early.
                val bankIds = viewModel.uiState.value.selectedBankIds.toList()
                if (bankIds.isNotEmpty() && !viewModel.uiState.value.bankDeleteInProgress) {
                    viewModel.uiState.update { state -> state.copy(bankDeleteInProgress = true) }
                    viewModel.viewModelScope.launch { viewModel.deleteBanks(bankIds) }
                }
            }
            14 -> viewModel.dismissDeleteBankConfirm()
            15 -> viewModel.dismissDeleteExamConfirm()
            else -> {
                // Any index from 16 up lands here and deletes the selected exams under the same
                // rules that index 13 applies to banks.
                val examIds = viewModel.uiState.value.selectedExamIds.toList()
                if (examIds.isNotEmpty() && !viewModel.uiState.value.examDeleteInProgress) {
                    viewModel.uiState.update { state -> state.copy(examDeleteInProgress = true) }
                    viewModel.viewModelScope.launch { viewModel.deleteExams(examIds) }
                }
            }
        }
    }
}
