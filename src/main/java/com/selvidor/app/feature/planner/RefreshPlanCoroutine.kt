package com.selvidor.app.feature.planner

/** Reloads the plan; a plan that is still pending starts polling. */
suspend fun RefreshPlanCoroutine(ViewModel: PlanViewModel) {
    val result = ViewModel.repo.fetchPlan(ViewModel.planId)
    result.onSuccess {
        ViewModel.state.value = ExamSelected(it)
        // Only a pending plan starts polling. The plan is shown first either way.
        if (it.status == "pending") ViewModel.launchPollingIfIdle()
    }
    result.onFailure { ViewModel.state.value = PlanLoadFailed }
}
