/*
 * Flips an item's pin by asking the repository to set the opposite of its current pinned value.
 */
package app.planner.ui

import app.planner.model.WorkspaceItem

class ToggleItemLambda(val viewModel: PlannerViewModel, val request: WorkspaceItem) {
    suspend operator fun invoke(): Result<Any?> {
        val repo = viewModel.repository
        val id = request.id
        val nextState = !request.isPinned
        return repo.setFlag(id, nextState)
    }
}
