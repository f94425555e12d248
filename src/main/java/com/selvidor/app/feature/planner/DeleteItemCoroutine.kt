/*
 * Deletes a planner task through the view model's repository and starts a poll block if the
 * response asks for one. Any failure goes to errorState. Either way it then clears the task's poll
 * entry and refreshes without forcing.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.viewModelScope
import util.StringUtils as ComposeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteItemCoroutine(
    val viewModel: PlannerViewModel,
    val taskId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repo.deleteTask(taskId)
        if (result.isSuccess) {
            val response = result.getOrThrow()
            if (response.succeeded && response.shouldPoll) {
                // Launched in viewModelScope rather than the passed scope, so the poll job is not
                // a child of this block.
                viewModel.viewModelScope.launch(block = TaskPollCoroutine(viewModel, null, response.pollId))
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.errorState.value = ComposeScreens.failureOf(error, null, null)
        }
        viewModel.pollJobs.remove(taskId)
        viewModel.refresh(false)
    }
}
