/*
 * Deletes one item through the view model's repository, adds one to the count on success, turns a
 * failure into an error resource, then reloads.
 */
package app.planner.ui

import kotlinx.coroutines.CoroutineScope

class CounterUpdateLambda(val viewModel: PlannerViewModel, val item: DeletedItem) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        val id = item.id
        val result = repo.deleteItem(id)
        if (result.isSuccess) viewModel._countState.value += 1
        val problem = result.exceptionOrNull()
        if (problem != null) {
            viewModel._errorMessage.value = WorkspaceErrors.toErrorRes(problem)
        }
        // Runs whether or not the delete succeeded.
        viewModel.load(false)
    }
}
