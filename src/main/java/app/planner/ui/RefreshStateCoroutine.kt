/*
 * Reloads the open folder level, publishes it as the plan state, and then trims the shared
 * selection to entries that still exist. The listing is sorted by sortIndex, and items of
 * unsupported types are dropped before the selection is checked against it. On failure, the reason
 * is the AuthApiException error code, otherwise the message, otherwise empty.
 */
package app.planner.ui

import app.planner.ui.WorkspaceSelection
import com.selvidor.app.R
import app.api.AuthApiException

/** Reloads the current level and keeps only selected entries that still exist; goes back to the root if the open folder or item is gone. */
internal suspend fun refreshState(viewModel: PlannerViewModel, showLoading: Boolean) {
    // With showLoading false, the old content stays on screen until the new state arrives.
    if (showLoading) viewModel.planState.value = PlanState.Loading
    val kind = viewModel.settings
    // The last crumb is the open folder; an empty breadcrumb or the root crumb gives a null
    // parent.
    val parent = viewModel.items.lastOrNull()?.crumbId
    viewModel.repository.loadContents(parent, kind).fold(
        onSuccess = { reloaded ->
            val content = PlanState.Content(
                breadcrumb = viewModel.items,
                folders = reloaded.folders.sortedBy { it.sortIndex },
                items = reloaded.items.filter { supportedItemTypes.contains(it.type) }.sortedBy { it.sortIndex },
                allFolders = reloaded.allFolders.sortedBy { it.sortIndex },
                canCreateFolder = reloaded.foldersEnabled && reloaded.folderCount < reloaded.maxFolders,
                folderCount = reloaded.folderCount,
                maxFolders = reloaded.maxFolders,
                foldersEnabled = reloaded.foldersEnabled,
                syncing = false,
                syncKind = viewModel.settings,
                totals = reloaded.totals
            )
            viewModel.planState.value = content
            val current = viewModel.eventState.value
            val keptFolders = current.folderIds.intersect(content.folders.map { it.id }.toSet())
            val keptItems = current.itemIds.intersect(content.items.map { it.id }.toSet())
            viewModel.eventState.value = if (keptFolders.size != current.folderIds.size || keptItems.size != current.itemIds.size) {
                // Selected ids are intersected with the reloaded ids, so selected folders {a, b}
                // with only a reloaded leave {a}. The current object is kept when nothing was
                // dropped.
                WorkspaceSelection(keptFolders, keptItems)
            } else {
                current
            }
        },
        onFailure = { exception ->
            val reason = (exception as? AuthApiException)?.errorCode ?: exception.message.orEmpty()
            when {
                (reason.startsWith("workspace.folder_not_found") || reason.startsWith("workspace.item_not_found")) && viewModel.items.size > 1 -> {
                    // Applies only below the root: it resets to the root crumb, sets the gone
                    // message and loads again. At the root, the same not-found error shows the
                    // failed state instead.
                    viewModel.items = listOf(Crumb(null, ""))
                    viewModel.errorMessage.value = R.string.ws_error_gone
                    viewModel.load(false)
                }
                else -> viewModel.planState.value = PlanState.Failed()
            }
        }
    )
}
