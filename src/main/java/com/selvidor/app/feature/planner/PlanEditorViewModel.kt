package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One plan's timeline (days, progress, streak) and its status changes: pause, resume, archive,
 * restore. [state] is null until the first load answers; [uiState] carries a one-off message.
 */
class PlanEditorViewModel(val repository: PlanRepository, val planId: String) : ViewModel() {
    val state = MutableStateFlow<PlanState?>(null)
    val uiState = MutableStateFlow<String?>(null)

    /** The first load's failure, while there is no timeline to show. */
    val failure = MutableStateFlow<String?>(null)

    init {
        load(true)
    }

    /** Reloads the timeline; with [force] the screen shows it as busy meanwhile. */
    fun load(force: Boolean) {
        val current = state.value as? TimelineState
        if (force && current != null) state.value = TimelineState.withBusy(current, true)
        viewModelScope.launch {
            repository.fetchHistory(planId)
                .onSuccess { state.value = TimelineState(it, false); failure.value = null }
                .onFailure { e ->
                    val shown = state.value as? TimelineState
                    if (shown != null) {
                        state.value = TimelineState.withBusy(shown, false)
                        uiState.value = e.toErrorMessage()
                    } else {
                        failure.value = e.toErrorMessage()
                    }
                }
        }
    }

    /** Sets plan [id]'s status to [status] (an app.planner.model.PlanStatus code), then reloads. */
    fun changeStatus(id: String, status: Int) {
        val current = state.value as? TimelineState ?: return
        // One change at a time: a busy timeline ignores further taps.
        if (current.busy) return
        state.value = TimelineState.withBusy(current, true)
        viewModelScope.launch {
            repository.loadPage(id, status)
                .onSuccess { load(false) }
                .onFailure { e ->
                    (state.value as? TimelineState)?.let { state.value = TimelineState.withBusy(it, false) }
                    uiState.value = e.toErrorMessage()
                }
        }
    }
}
