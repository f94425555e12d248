package app.planner.ui

import app.planner.model.ItemKind
import app.planner.model.WorkspaceItem
import kotlinx.coroutines.CoroutineScope

/** Reloads the open level; [loading] shows the loading state first. */
class LoadLambda(private val loading: Boolean, private val viewModel: PlannerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = refreshState(viewModel, loading)
}

/**
 * Runs one workspace change while the list shows as busy, then reloads the level whatever the
 * outcome; a failure becomes the error message the list shows.
 */
class SaveLambda(
    private val current: WorkspaceState,
    private val viewModel: PlannerViewModel,
    private val action: suspend () -> Result<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.errorMessage.value = null
        if (current is Content) viewModel.uiState.value = current.copy(busy = true)
        action().exceptionOrNull()?.let { viewModel.errorMessage.value = WorkspaceErrors.toErrorRes(it) }
        viewModel._dialogState.value = null
        refreshState(viewModel, false)
    }
}

/** New folder [name] inside the open folder. */
class CreateFolderAction(private val viewModel: PlannerViewModel, private val name: String) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> =
        viewModel.repository.createFolder(name.trim(), viewModel.items.lastOrNull()?.crumbId)
}

class RenameFolderAction(private val viewModel: PlannerViewModel, private val folderId: String, private val name: String) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = fetchFolder(viewModel, folderId, name.trim())
}

/** Deletes a folder: with [cascade] its contents go too, otherwise they move up to the root. */
class DeleteFolderAction(private val viewModel: PlannerViewModel, private val folderId: String, private val cascade: Boolean) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        val result = viewModel.repository.deleteFolder(folderId, cascade)
        if (result.isSuccess && viewModel.items.any { it.crumbId == folderId }) {
            viewModel.items = viewModel.items.takeWhile { it.crumbId != folderId }.ifEmpty { listOf(Crumb(null, "")) }
        }
        return result
    }
}

/** Moves a folder's contents into [targetFolderId] (the root when null), then deletes the folder. */
class EmptyFolderIntoAction(private val viewModel: PlannerViewModel, private val folderId: String, private val targetFolderId: String?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = folderItemUpdate(viewModel, folderId, targetFolderId)
}

class MoveItemAction(private val viewModel: PlannerViewModel, private val itemId: String, private val folderId: String?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = viewModel.repository.moveWorkspaceItem(itemId, folderId)
}

/** Moves a folder under [parentId] (the root when null). */
class MoveFolderAction(private val viewModel: PlannerViewModel, private val folderId: String, private val parentId: String?) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = viewModel.repository.moveFolder(folderId, parentId)
}

/** Moves every selected item into [folderId] (blank is the root) and ends the selection. */
class MoveSelectedAction(
    private val selection: WorkspaceSelection,
    private val viewModel: PlannerViewModel,
    private val folderId: String,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        val result = viewModel.repository.moveItems(selection.itemIds.toList(), folderId.ifBlank { null })
        if (result.isSuccess) viewModel.resetEvent()
        return result
    }
}

/** Deletes the selected items and folders. */
class DeleteSelectionAction(private val selection: WorkspaceSelection, private val viewModel: PlannerViewModel) :
    suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = itemCleanup(selection, viewModel)
}

class TogglePinAction(private val viewModel: PlannerViewModel, private val item: WorkspaceItem) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = ToggleItemLambda(viewModel, item)()
}

/**
 * Deletes one item (already gone from the shown list) and keeps it as the last deleted one, so
 * the list can offer to undo.
 */
class RemoveItemCoroutine(private val viewModel: PlannerViewModel, private val item: WorkspaceItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleted = DeletedItem(item.id, item.title)
        val before = viewModel.countState.value
        CounterUpdateLambda(viewModel, deleted)(scope)
        if (viewModel.countState.value > before) viewModel._saveResult.value = deleted
    }
}

/** Brings back the last deleted item. */
class UndoDeleteAction(private val viewModel: PlannerViewModel, private val deleted: DeletedItem) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> {
        viewModel._saveResult.value = null
        return viewModel.repository.restoreItem(deleted.id)
    }
}

/** Lists every item of [kind] (null: back to the open folder). */
fun PlannerViewModel.selectKind(kind: ItemKind?) {
    if (settings == kind) return
    settings = kind
    resetEvent()
    load(true)
}

/** Adds or removes a folder or item from the selection. */
fun PlannerViewModel.toggleSelected(id: String, folder: Boolean) {
    val current = eventState.value
    val ids = if (folder) current.folderIds else current.itemIds
    val next = LinkedHashSet(ids).apply { if (!add(id)) remove(id) }
    eventState.value = if (folder) WorkspaceSelection(next, current.itemIds) else WorkspaceSelection(current.folderIds, next)
}
