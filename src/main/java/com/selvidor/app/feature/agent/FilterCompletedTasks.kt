package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the tasks and keeps those with status 3 in the UI state; a failed load is ignored. */
internal class FilterCompletedTasks(
    private val viewModel: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.taskRepository.getTasks().onSuccess { tasks ->
            val completed = tasks.filter { it.status == 3 }
            // The list is replaced as a whole. An empty result clears it, while a failed load
            // leaves the previous list in place.
            viewModel.uiState.update { it.copy(completedTasks = completed) }
        }
    }
}
