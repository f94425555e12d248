/*
 * Writes a bookmark's new label and priority through the repository, then asks the store to
 * resync.
 */
package app.annotation

import app.annotations.sync.BookmarkRepository
import app.pdf.model.Priority

suspend fun applyEdit(repository: app.annotations.sync.BookmarkRepository, id: String, label: String, priority: app.pdf.model.Priority, store: app.annotation.AnnotationViewModel) {
    repository.updateBookmark(id, label, priority)
    store.resync()
}
