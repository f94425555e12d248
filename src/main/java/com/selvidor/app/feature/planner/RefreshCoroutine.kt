/*
 * Runs the given suspend action, then calls the view model's refresh with false; a throwing action
 * skips the refresh.
 */
package com.selvidor.app.feature.planner

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    val action: suspend () -> Unit,
    val viewModel: PlannerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action()
        viewModel.refresh(false)
    }
}
