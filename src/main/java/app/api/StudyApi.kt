/*
 * Implements StudyRepository by handing each operation to a helper class or function in this
 * package and running it inside safeCall, so callers get a Result instead of an exception. Helpers
 * built with this reach the network through the internal client. The companion parseFolder turns a
 * folder JSON object into a WorkspaceFolder, filling defaults for missing fields.
 */
package app.api

import app.planner.model.ItemKind
import app.planner.model.WorkspaceFolder
import app.repository.StudyRepository
import app.util.optStringOrNull
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

class StudyApi(internal val client: ApiClient) : StudyRepository {
    override suspend fun requestTask(classId: String, itemKind: ItemKind): Result<Any?> = safeCall {
        WorkspaceItemsLoader(itemKind, classId, this).load()
    }

    override suspend fun updateTask(title: String, docId: String?): Result<Any?> = safeCall {
        moveFolder(title, docId)
    }

    override suspend fun setTaskDone(id: String, done: Boolean): Result<Any?> = safeCall {
        DeleteFolder(this, id, done)()
    }

    override suspend fun loadExam(id: String): Result<Any?> = safeCall {
        OutputFetcher(this, id).fetch()
    }

    override suspend fun syncFolders(folderIds: List<String>): Result<Any?> = safeCall {
        bulkDeleteWorkspaceItems(folderIds)
    }

    override suspend fun postNote(classId: String, body: String): Result<Any?> = safeCall {
        createFolder2(body, classId)
    }

    override suspend fun patchNote(id: String, body: String): Result<Any?> = safeCall {
        renameFolder(this, id, body)
    }

    override suspend fun postAnswer(id: String, destFolderId: String?): Result<Any?> = safeCall {
        MoveWorkspaceItem(id, destFolderId)
    }

    override suspend fun postBatch(destFolderId: String?, outputIds: List<String>): Result<Any?> = safeCall {
        WorkspaceItemsMover(this, outputIds, destFolderId).move()
    }

    override suspend fun deleteItem(id: String): Result<Any?> = safeCall {
        deleteWorkspaceItem(id)
    }

    override suspend fun fetchPage(classId: String, itemId: String): Result<Any?> = safeCall {
        MoveFolderContents(this, classId, itemId)()
    }

    override suspend fun fetchSummary(classId: String): Result<Any?> = safeCall {
        restoreWorkspaceItem(classId)
    }

    override suspend fun setFlag(id: String, flag: Boolean): Result<Any?> = safeCall {
        WorkspaceItemPinner(this, id, flag).pin()
    }

    // Cancellation is rethrown; any other exception becomes a failed result.
    private suspend fun <T> safeCall(block: suspend () -> T): Result<T> = try {
        // The value is wrapped only if block returns normally, so a call that throws partway
        // through still reports failure.
        Result.success(block())
    } catch (err: CancellationException) {
        // Rethrowing keeps coroutine cancellation propagating; turning it into a failure would let
        // a cancelled caller carry on as if the request had merely failed.
        throw err
    } catch (err: Exception) {
        // Only Exception is caught, so Errors such as OutOfMemoryError still escape to the caller.
        Result.failure(err)
    }

    companion object {
        /**
         * A missing id or name gives an empty string through optString, and missing counts give 0.
         * Depth defaults to 1, and a null system_key becomes empty through orEmpty. For example,
         * {"id":"a"} yields depth 1 and itemCount 0.
         */
        fun parseFolder(value: JSONObject): WorkspaceFolder = WorkspaceFolder(
            id = value.optString("id"),
            parentId = value.optStringOrNull("parent_id"),
            name = value.optString("name"),
            sortIndex = value.optInt("sort_index"),
            depth = value.optInt("depth", 1),
            childFolderCount = value.optInt("child_folder_count"),
            itemCount = value.optInt("item_count"),
            systemKey = value.optStringOrNull("system_key").orEmpty(),
        )
    }
}
