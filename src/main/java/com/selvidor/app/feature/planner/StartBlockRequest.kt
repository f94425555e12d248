package com.selvidor.app.feature.planner

/** Fetches the item for [blockId] and attaches it to the day on screen while its timer is in phase 3. */
internal suspend fun startBlockRequest(viewModel: SessionPlannerViewModel, blockId: String) {
        // A failed fetch, a screen not showing the day, or a phase other than 3 drops the prompt
        // silently.
        viewModel.repo.fetchTask(blockId).getOrNull()?.let { prompt ->
            (viewModel.uiState.value as? PlannerDayContent)?.let { current ->
                if (current.timer.phase == 3) viewModel.uiState.value = current.copy(breakPrompt = prompt)
            }
        }

}
