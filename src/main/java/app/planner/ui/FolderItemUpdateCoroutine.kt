package app.planner.ui

/**
 * Calls moveItem. On success, cuts the breadcrumb back to the crumbs before
 * [itemId] (or to the root if none are left) when [itemId] is on it, and then
 * calls deleteFolder for [itemId].
 */
internal suspend fun folderItemUpdate(viewModel: PlannerViewModel, itemId: String, targetFolderId: String?): Result<Unit> {
    val moveResult = viewModel.repository.moveItem(itemId, targetFolderId)
    if (moveResult.isSuccess) {
        if (viewModel.items.any { it.crumbId == itemId }) {
            // Drops the crumb for itemId and every crumb after it. An empty result becomes one
            // root crumb, so the breadcrumb is never left empty.
            viewModel.items = viewModel.items.takeWhile { it.crumbId != itemId }.ifEmpty { listOf(Crumb(null, "")) }
        }
        // The result of this call is not checked. Callers only see the move result.
        viewModel.repository.deleteFolder(itemId, false)
    }
    return moveResult
}
