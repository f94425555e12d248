/*
 * Suspend action that loads all plans from the view model's repository into planState, showing
 * LoadingState first only when asked. On failure it either keeps the plans already loaded and
 * posts a message, or replaces the state with a FailedState.
 */
package com.selvidor.app.feature.planner

import kotlinx.coroutines.CoroutineScope
import util.StringUtils

class LoadPlanCoroutine(
    val showLoading: Boolean,
    val viewModel: PlannerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            viewModel.planState.value = LoadingState.INSTANCE
        }
        viewModel.repository.listAll()
            .onSuccess { plans ->
                viewModel.planState.value = PlanStateHolder(plans, false)
            }
            .onFailure { exception ->
                val current = viewModel.planState.value
                val holder = viewModel.planState
                // Only a silent refresh (showLoading false) over an existing PlanStateHolder takes
                // this branch; a visible load, or a failure with nothing loaded, falls through to
                // FailedState.
                if (!showLoading && current is PlanStateHolder) {
                    // Keep the loaded plans and only report the failed refresh.
                    holder.value = PlanStateHolder(current.data, false)
                    viewModel.messages.value = StringUtils.toFailure(exception, null, null)
                } else {
                    holder.value = FailedState(StringUtils.toFailure(exception, null, null))
                }
            }
    }
}
