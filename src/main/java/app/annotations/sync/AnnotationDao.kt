package app.annotations.sync

import kotlinx.coroutines.flow.Flow

/** The reader's annotations in the local database (table `annotations`), with their sync state. */
interface AnnotationDao {
    /** A document's live annotations, re-read whenever the table changes. */
    fun observe(documentId: String): Flow<List<AnnotationEntity>>

    /** A document's live bookmarks, re-read whenever the table changes. */
    fun observeBookmarks(documentId: String): Flow<List<AnnotationEntity>>

    /** Live bookmarks per document, re-read whenever the table changes. */
    fun bookmarkCounts(): Flow<List<BookmarkCount>>

    suspend fun findById(id: String): AnnotationEntity?

    /** Rows changed here and not yet pushed (soft deletes included). */
    suspend fun findPendingSync(): List<AnnotationEntity>

    /** A page's bookmarks, newest first (soft-deleted ones included). */
    suspend fun bookmarksForPage(documentId: String, pageNo: Int): List<AnnotationEntity>

    suspend fun upsert(entity: AnnotationEntity)

    suspend fun upsertAll(entities: List<AnnotationEntity>)

    /** Clears the pending flag unless the row was edited after [updatedAt]. */
    suspend fun clearPendingSync(id: String, updatedAt: Long): Int

    /** Drops soft-deleted rows deleted before [before]. */
    suspend fun purgeDeleted(before: Long): Int

    /** Empties the table (sign-out, clearing app data). */
    suspend fun deleteAllForSync(): Int
}
