/*
 * Declares the suspending calls a caller awaits from a coroutine. Every one returns Result<Any?>,
 * so a success carries an untyped value the caller must cast, and a failure is read from the
 * Result rather than from the return type.
 */
package app.repository

import app.planner.model.ItemKind

/** The workspace calls (items, folders, moves, pins); each reports its outcome as a [Result]. */
interface StudyRepository {
    suspend fun requestTask(classId: String, itemKind: ItemKind): Result<Any?>
    suspend fun updateTask(title: String, docId: String?): Result<Any?>
    suspend fun setTaskDone(id: String, done: Boolean): Result<Any?>
    suspend fun loadExam(id: String): Result<Any?>
    suspend fun syncFolders(folderIds: List<String>): Result<Any?>
    suspend fun postNote(classId: String, body: String): Result<Any?>
    suspend fun patchNote(id: String, body: String): Result<Any?>
    suspend fun postAnswer(id: String, destFolderId: String?): Result<Any?>
    /**
     * The destination folder id is nullable here, as it is in postAnswer.
     */
    suspend fun postBatch(destFolderId: String?, outputIds: List<String>): Result<Any?>
    suspend fun deleteItem(id: String): Result<Any?>
    suspend fun fetchPage(classId: String, itemId: String): Result<Any?>
    suspend fun fetchSummary(classId: String): Result<Any?>
    suspend fun setFlag(id: String, flag: Boolean): Result<Any?>
}
