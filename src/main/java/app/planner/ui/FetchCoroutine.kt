package app.planner.ui

/**
 * Renames a folder; returns the repository result.
 */
internal suspend fun fetchFolder(viewModel: PlannerViewModel, folderId: String, newName: String): Result<Unit> {
    // Leaves viewModel state unchanged; only the repository call runs.
    return viewModel.repository.renameFolder(folderId, newName)
}
