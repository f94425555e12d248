/*
 * Syncs the document named by the store's annotation key through the syncer.
 */
package app.annotation

import app.annotations.sync.AnnotationSyncer

suspend fun fetchByName(repository: app.annotations.sync.AnnotationSyncer, store: app.annotation.AnnotationViewModel) {
    repository.syncDocument(store.annotationKey)
}
