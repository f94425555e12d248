package com.selvidor.app.feature.planner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Starts the status poll unless one is already running. */
internal fun PlanViewModel.startPolling() {
    // At most one poll per ViewModel. refresh() and init can both reach this.
    if (pollJob?.isActive == true) return
    pollJob = viewModelScope.launch { pollIfNeeded() }
}

/** Poll only while server status == "pending". */
private suspend fun PlanViewModel.pollIfNeeded() {
    // Up to 40 polls, 6 s apart, about 4 minutes. Polling also stops on the first failed fetch or
    // once the status is no longer "pending".
    repeat(40) {
        delay(6_000)

        val updated = repo.fetchStatus(planId).getOrNull()
            ?: return

        _state.value = ExamSelected(updated)

        if (updated.status != "pending") return
    }
}
