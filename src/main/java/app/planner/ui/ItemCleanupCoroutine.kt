/*
 * Runs syncFolders on the selected item ids, skipped when there are none, then deleteFolder for
 * each selected folder. The first failure is returned at once, and resetEvent runs only after
 * every step succeeds.
 */
package app.planner.ui

import app.planner.ui.WorkspaceSelection

internal suspend fun itemCleanup(selection: WorkspaceSelection, viewModel: PlannerViewModel): Result<Unit> {
    val selectedItems = selection.itemIds.toList()
    if (selectedItems.isNotEmpty()) {
        val syncResult = viewModel.repository.syncFolders(selectedItems)
        if (syncResult.isFailure) return syncResult
    }
    for (folderId in selection.folderIds) {
        val deleteResult = viewModel.repository.deleteFolder(folderId, false)
        if (deleteResult.isFailure) return deleteResult
    }
    viewModel.resetEvent()
    return Result.success(Unit)
}
