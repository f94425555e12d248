/*
 * Dispatches a planner click by its numeric id: 0 completes the day, 1 accepts a pending break,
 * and any other id stops polling and opens the new view. Each branch plays feedback first, then
 * updates uiState before launching work in the view model's scope.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.viewModelScope
import com.selvidor.app.feature.chat.ChatMappers
import feedback.ActionFeedback
import kotlinx.coroutines.launch

/**
 * Click handler for the planner's day actions, chosen by [id].
 */
class PlannerActionHandler(
    private val feedback: ActionFeedback,
    private val vm: SessionPlannerViewModel,
    private val id: Int,
) : () -> Unit {
    companion object {
        private const val CompleteDay: Int = 0
        private const val AcceptBreak: Int = 1
    }
    override fun invoke() {
        val vm = vm
        when (id) {
            CompleteDay -> {
                feedback.confirm()
                val current = vm.uiState.value as? PlannerDayContent ?: return
                // Returns early when completingDay is already set.
                if (current.completingDay) return
                vm.uiState.value = current.copy(completing = true)
                vm.viewModelScope.launch { vm.completeDay() }
            }
            AcceptBreak -> {
                feedback.tap()
                val current = vm.uiState.value as? PlannerDayContent ?: return
                val prompt = current.breakPrompt ?: return
                // The prompt is cleared before the launch, so one prompt starts at most one break.
                vm.uiState.value = current.copy(breakPrompt = null)
                vm.viewModelScope.launch { vm.startBreak(prompt) }
            }
            else -> {
                feedback.tap()
                // Cancels the poll job and drops its reference before the view changes.
                vm.pollJob?.cancel()
                vm.pollJob = null
                vm.setView(ChatMappers.NEW_STATE)
            }
        }
    }
}
