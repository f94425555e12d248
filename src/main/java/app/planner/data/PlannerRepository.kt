package app.planner.data

import app.api.MoveFolderContents
import app.api.StudyApi
import app.api.WorkspaceItemsLoader
import app.api.createFolder2
import app.api.moveFolder
import app.api.restoreWorkspaceItem
import app.api.MoveWorkspaceItem
import app.api.WorkspaceItemsMover
import app.api.DeleteFolder
import app.api.renameFolder as renameFolderCall
import app.planner.model.ItemKind
import app.planner.model.WorkspaceContents
import app.planner.model.WorkspaceFolder
import app.planner.model.WorkspaceItem
import app.repository.StudyRepository
import kotlinx.coroutines.CancellationException

/** One level of the workspace as the planner view model reads it, with typed lists. */
class WorkspaceListing(
    val folders: List<WorkspaceFolder>,
    val items: List<WorkspaceItem>,
    val allFolders: List<WorkspaceFolder>,
    val folderCount: Int,
    val maxFolders: Int,
    val foldersEnabled: Boolean,
    val totals: Map<ItemKind, Int>,
)

/**
 * The workspace calls under the names the planner's view model and actions use. The study API's
 * own members (bulk delete, pin, delete item) pass through unchanged; the others call the
 * request builders directly, since the workspace root is a null folder id.
 */
class PlannerRepository(val api: StudyApi) : StudyRepository by api {

    /** Lists [folderId]'s folders and items (the root when null), or all items of [kind]. */
    suspend fun loadContents(folderId: String?, kind: ItemKind?): Result<WorkspaceListing> = call {
        val contents: WorkspaceContents = WorkspaceItemsLoader(kind, folderId, api).load()
        @Suppress("UNCHECKED_CAST")
        WorkspaceListing(
            folders = contents.folders as List<WorkspaceFolder>,
            items = contents.items as List<WorkspaceItem>,
            allFolders = contents.allFolders as List<WorkspaceFolder>,
            folderCount = contents.folderCount,
            maxFolders = contents.maxFolders,
            foldersEnabled = contents.foldersEnabled,
            totals = contents.totals as Map<ItemKind, Int>,
        )
    }

    suspend fun createFolder(name: String, parentId: String?): Result<Unit> = call { api.createFolder2(name, parentId) }

    suspend fun renameFolder(folderId: String, name: String): Result<Unit> = call { renameFolderCall(api, folderId, name) }

    /** Moves everything in [folderId] into [targetFolderId] (the root when null). */
    suspend fun moveItem(folderId: String, targetFolderId: String?): Result<Unit> =
        call { MoveFolderContents(api, folderId, targetFolderId)() }

    suspend fun deleteFolder(folderId: String, cascade: Boolean): Result<Unit> = call { DeleteFolder(api, folderId, cascade)() }

    suspend fun moveFolder(folderId: String, parentId: String?): Result<Unit> = call { api.moveFolder(folderId, parentId) }

    suspend fun moveWorkspaceItem(itemId: String, folderId: String?): Result<Unit> = call { api.MoveWorkspaceItem(itemId, folderId) }

    suspend fun moveItems(itemIds: List<String>, folderId: String?): Result<Unit> =
        call { WorkspaceItemsMover(api, itemIds, folderId).move() }

    suspend fun restoreItem(itemId: String): Result<Unit> = call { api.restoreWorkspaceItem(itemId) }

    override suspend fun syncFolders(folderIds: List<String>): Result<Unit> = api.syncFolders(folderIds).map { }

    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        Result.failure(error)
    }
}
