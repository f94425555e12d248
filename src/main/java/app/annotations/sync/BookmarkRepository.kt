package app.annotations.sync

import app.navigation.AnnotationMapper
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.pdf.model.Priority
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.PageRequest
import java.util.UUID

/**
 * Local store for page bookmarks backed by [AnnotationDao]. Public writes are serialized
 * through [mutex]; deletes are soft (they stamp `deletedAt`).
 */
class BookmarkRepository(
    private val dao: AnnotationDao,
    private val documentId: String,
) {
    private val clock: () -> Long = CurrentTimeSource
    private val mutex = Mutex()

    /** Soft-deletes the annotation with [id]; false when it does not exist. */
    suspend fun delete(id: String): Boolean = mutex.withLock {
        touch(id)
    }

    /**
     * Toggle the bookmark on a page: an existing live bookmark is deleted (returns null),
     * otherwise a new one is created and returned.
     */
    suspend fun toggle(
        targetDocumentId: String,
        pageNo: Int,
        color: String,
        title: String,
        priority: Priority?,
    ): AnnotationRecord? = mutex.withLock {
        val existing = find(targetDocumentId, pageNo)
        if (existing != null) {
            // The mutex is already held and kotlinx Mutex is not reentrant, so this calls touch
            // directly; calling delete here would suspend forever.
            touch(existing.id)
            return@withLock null
        }
        // addBookmark takes no lock, so it can run inside this withLock; the find and the add form
        // one step, and no concurrent toggle can add a second bookmark for the page in between.
        addBookmark(
            targetDocumentId = targetDocumentId,
            pageNo = pageNo,
            rect = EMPTY_RECT,
            color = color,
            sortOrder = 4,
            note = title.trim().takeUnless { it.isBlank() },
            priority = priority,
        )
    }

    /**
     * Generic page-bookmark add, tagged with the explicit [targetDocumentId].
     * Returns null when [rect] is not valid. Does not take [mutex].
     */
    suspend fun addBookmark(
        targetDocumentId: String,
        pageNo: Int,
        rect: NormRect,
        color: String,
        sortOrder: Int,
        note: String? = null,
        inkGeometry: String = "",
        priority: Priority? = null,
    ): AnnotationRecord? {
        // An invalid rect writes nothing.
        if (!rect.isValid()) return null
        val id = UUID.randomUUID().toString()
        val now = clock()
        // documentId carries the target document, while ownerId is always this repository's own
        // documentId.
        val record = AnnotationRecord(
            id = id,
            documentId = targetDocumentId,
            pageNo = pageNo,
            rect = rect,
            color = color,
            sortOrder = sortOrder,
            note = note,
            priority = priority,
            inkGeometry = inkGeometry,
            updatedAt = now,
            ownerId = documentId,
        )
        dao.upsert(AnnotationMapper.toEntity(record, isFullPayloadWrite = true))
        return record
    }

    /** Update only the title (note) of a bookmark. */
    suspend fun updateTitle(id: String, title: String): Boolean = mutex.withLock {
        val entity = dao.findById(id)
        // Soft-deleted rows count as absent and are never edited.
        if (entity == null || entity.deletedAt != null) return@withLock false
        val cleared = title.trim()
        dao.upsert(
            entity.copy(
                note = cleared.takeIf(String::isNotEmpty),
                updatedAt = clock(),
            )
        )
        true
    }

    /**
     * Update the bookmark's title (note) and priority in one shot. A blank title clears
     * the note.
     */
    suspend fun updateBookmark(
        id: String,
        title: String,
        priority: Priority,
    ): Boolean = mutex.withLock {
        val entity = dao.findById(id)
        if (entity == null || entity.deletedAt != null) return@withLock false
        // The title is trimmed, so "  " becomes an empty string and the note is set to null.
        val cleared = title.trim()
        dao.upsert(
            entity.copy(
                note = cleared.takeIf(String::isNotEmpty),
                priority = priority.label,
                updatedAt = clock(),
            )
        )
        true
    }

    /** Move a bookmark to a different category (color = category name). */
    suspend fun setColor(id: String, color: String): Boolean = mutex.withLock {
        val entity = dao.findById(id) ?: return@withLock false
        if (entity.deletedAt != null) return@withLock false
        // An unchanged color returns false without a write, so updatedAt is left as it was.
        if (entity.color == color) return@withLock false
        dao.upsert(
            entity.copy(
                color = color,
                updatedAt = clock(),
            )
        )
        true
    }

    /** Newest live bookmark on a page of [targetDocumentId], if any. */
    suspend fun find(targetDocumentId: String, pageNo: Int): AnnotationRecord? =
        dao.bookmarksForPage(targetDocumentId, pageNo)
            .firstOrNull { it.deletedAt == null }
            ?.let { AnnotationMapper.toRecord(it) }

    /** Soft delete: stamps both updatedAt and deletedAt. Does not take [mutex]. */
    suspend fun touch(id: String): Boolean {
        // Nothing here checks deletedAt, so an already-deleted row is stamped again and still
        // returns true.
        val entity = dao.findById(id) ?: return false
        // One timestamp is used for both fields, so a soft-deleted row has updatedAt equal to
        // deletedAt.
        val now = clock()
        dao.upsert(entity.copy(updatedAt = now, deletedAt = now))
        return true
    }

    /** The name the viewer's jobs call [delete] by. */
    suspend fun removeBookmark(id: String): Boolean = delete(id)

    /** The name the viewer's jobs call [updateTitle] by. */
    suspend fun updateBookmarkTitle(id: String, title: String): Boolean = updateTitle(id, title)

    /** The name the viewer's jobs call [setColor] by. */
    suspend fun moveBookmark(id: String, color: String): Boolean = setColor(id, color)

    /** The name the viewer's jobs call [find] by. */
    suspend fun findBookmark(targetDocumentId: String, pageNo: Int): AnnotationRecord? = find(targetDocumentId, pageNo)

    /** The name the viewer's jobs call [touch] by. */
    suspend fun touchBookmark(id: String): Boolean = touch(id)

    /** The page's live bookmark, or a new one with [text] as its title. */
    suspend fun getOrAddBookmark(targetDocumentId: String, pageNo: Int, color: String, text: String, priority: Priority): AnnotationRecord? =
        mutex.withLock {
            find(targetDocumentId, pageNo) ?: addBookmark(
                targetDocumentId, pageNo, EMPTY_RECT, color, 4, text.trim().takeUnless { it.isBlank() }, priority = priority,
            )
        }

    /** A selection saved as an annotation of [annotationType] (1 highlight, 3 ink), with its quoted text. */
    suspend fun addBookmark(
        targetDocumentId: String,
        pageNo: Int,
        rect: NormRect,
        color: String,
        annotationType: Int,
        textSelectionQuery: String? = null,
    ): AnnotationRecord? = addBookmark(targetDocumentId, pageNo, rect, color, annotationType, note = textSelectionQuery)

    companion object {
        val DEFAULT_PAGE_LIMIT = PageRequest(20, 0)

        /** Bookmarks are page-anchored, not rect-anchored: this minimal rect stands in for their bounds. */
        val EMPTY_RECT = NormRect(0f, 0f, 0.001f, 0.001f)
    }
}
