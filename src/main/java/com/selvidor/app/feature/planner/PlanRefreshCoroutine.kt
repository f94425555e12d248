/*
 * Reloads the plan behind a Loading state, then publishes the plan or a user-facing error message.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Fetch once; poll only while server status == "pending". */
fun PlanViewModel.refresh() {
    // A second call during a fetch returns here without starting another.
    if (_state.value === PlannerState.Loading) return
    _state.value = PlannerState.Loading
    viewModelScope.launch {
        val result = repo.fetchItem(planId)

        result.onSuccess { plan ->
            _state.value = ExamSelected(plan)
            if (plan.status == "pending") startPolling()
        }.onFailure { err ->
            _state.value = FailedAction(err.toUserMessage())
        }
    }
}
