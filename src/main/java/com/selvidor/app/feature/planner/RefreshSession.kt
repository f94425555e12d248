package com.selvidor.app.feature.planner

import com.selvidor.app.ui.errorText

/** Loads the session bundle. With [force] the screen first returns to the idle
 * state and a failure replaces it; otherwise a failure keeps the day on screen
 * and only reports the error. */
internal suspend fun refreshSession(viewModel: SessionPlannerViewModel, force: Boolean) {
        // Clearing the day first makes a forced success build a fresh PlannerDayContent with a
        // default timer.
        if (force) viewModel.uiState.value = PlannerIdleState.instance
        viewModel.repo.fetchSession(viewModel.sessionId).onSuccess { bundle ->
            val current = viewModel.uiState.value as? PlannerDayContent
            val timer = current?.timer ?: PomodoroState()
            val now = viewModel.clock()
            viewModel.uiState.value =
                if (current != null) {
                    // The running timer is kept; remaining seconds and progress are recomputed for
                    // the current clock reading.
                    current.copy(day = bundle, remainingSec = timer.remainingSec(now), timerProgress = timer.progress(now), completing = null)
                } else {
                    PlannerDayContent(bundle, timer, timer.remainingSec(now), timer.progress(now), null, false, false, null)
                }
        }.onFailure { e ->
            val current = viewModel.uiState.value
            // A forced refresh has already left the day screen, so any failure replaces it.
            if (force || current !is PlannerDayContent) viewModel.uiState.value = PlannerFailure(errorText(e, null, null))
            else {
                viewModel.uiState.value = current.copy(completing = null)
                // The error goes to activeBlock and the day stays visible.
                viewModel.activeBlock.value = errorText(e, null, null)
            }
        }

}
