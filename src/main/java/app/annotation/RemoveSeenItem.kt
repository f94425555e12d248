/*
 * Deletes a bookmark, removes its id from the store's recent queries if present, then resyncs the
 * store.
 */
package app.annotation

import app.annotations.sync.BookmarkRepository

suspend fun removeSeenItem(repository: app.annotations.sync.BookmarkRepository, id: String, store: app.annotation.AnnotationViewModel) {
    repository.removeBookmark(id)
    if (id in store.recentQueries.value) {
        store.recentQueries.value = store.recentQueries.value - id
    }
    store.resync()
}
