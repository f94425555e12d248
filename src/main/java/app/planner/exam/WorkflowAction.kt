/*
 * Routes one of four button actions to the exam planner view model by kind: save the exam, retry
 * the pending list, dismiss the load error, or close the dialog.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WorkflowAction(
    private val owner: ExamPlannerViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Saves the exam unless a save is already running.
            0 -> {
                // Without an exam nothing happens. The saving flag is set before the launch, so a
                // second tap finds it true and does nothing.
                val pushedExam = owner.uiState.value.exam ?: return
                if (!owner.uiState.value.saving) {
                    owner.uiState.update { it.copy(saving = true, error = null) }
                    owner.viewModelScope.launch { owner.submitCoroutine(pushedExam) }
                }
            }
            // Retries loading the pending list.
            1 -> {
                val pending = owner.uiState.value.pendingList
                if (pending != null) owner.startLoading(pendingList = pending)
            }
            2 -> {
                // Both fields are cleared together, so afterwards the retry branch has no pending
                // list and does nothing.
                owner.uiState.update { it.copy(loadError = null, pendingList = null) }
            }
            else -> {
                owner.uiState.update { it.copy(dialogTitle = null, dialogMessage = null) }
            }
        }
    }
}
