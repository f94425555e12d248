/*
 * Holds a plan screen's state in a StateFlow typed Any, starting at Idle and replaced by the
 * fetched plan or a failure message from init. A pending plan starts polling, whose job is kept in
 * pollJob so startPolling can skip a second loop and onCleared can cancel it.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * We fetch once on entry and then poll only while the server reports
 * "pending".
 */
class PlanViewModel(internal val repo: PlanRepository, internal val planId: String) : ViewModel() {

    internal val _state = MutableStateFlow<Any>(PlannerState.Idle)
    val stateView = _state.asStateFlow()

    internal var pollJob: Job? = null

    init {
        viewModelScope.launch {
            repo.fetchItem(planId)
                .onSuccess { plan ->
                    _state.value = ExamSelected(plan)
                    if (plan.status == "pending") startPolling()
                }
                .onFailure { err ->
                    _state.value = FailedAction(err.toUserMessage())
                }
        }
    }

    override fun onCleared() {
        pollJob?.cancel()
    }
}
