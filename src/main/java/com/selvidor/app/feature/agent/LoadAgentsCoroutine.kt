/*
 * Loads agent status into the view model's UI state, setting loading first and clearing it on both
 * success and failure.
 */
package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadAgentsCoroutine(
    private val viewModel: AgentViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true) }
        // On failure the tasks keep their previous value and the error message becomes the banner.
        viewModel.repository.getAgentStatus().fold(
            onSuccess = { tasks ->
                viewModel.uiState.update { it.copy(isLoading = false, tasks = tasks) }
            },
            onFailure = { error ->
                viewModel.uiState.update { it.copy(isLoading = false, banner = error.message) }
            },
        )
    }
}
