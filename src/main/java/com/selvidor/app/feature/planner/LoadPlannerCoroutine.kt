/*
 * Fetches the task for the view model's planId and publishes it to uiState only when completed,
 * sending any failure to errorState. It then clears the completing flag on day content and
 * refreshes without forcing.
 */
package com.selvidor.app.feature.planner

import util.StringUtils as ComposeScreens
import kotlinx.coroutines.CoroutineScope

class LoadPlannerCoroutine(
    val viewModel: PlannerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repo.getTask(viewModel.planId)
        if (result.isSuccess) {
            val completion = result.getOrThrow()
            if (completion.completed) {
                viewModel.uiState.value = completion
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.errorState.value = ComposeScreens.failureOf(error, null, null)
        }
        // Runs after both success and failure, so completing is reset either way; state that is
        // not PlannerDayContent is left unchanged.
        val value = viewModel.state.value
        if (value is PlannerDayContent) {
            val content = value.copy(completing = false)
            viewModel.state.value = content
        }
        viewModel.refresh(false)
    }
}
