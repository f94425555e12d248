/*
 * Renames a bookmark through the repository, then asks the store to resync.
 */
package app.annotation

import app.annotations.sync.BookmarkRepository

suspend fun refreshAfterCall(repository: app.annotations.sync.BookmarkRepository, id: String, label: String, store: app.annotation.AnnotationViewModel) {
    repository.updateBookmarkTitle(id, label)
    store.resync()
}
