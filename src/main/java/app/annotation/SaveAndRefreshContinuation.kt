/*
 * Waits for the repository to save the document, then refreshes the view model.
 */
package app.annotation

import app.annotation.sync.AnnotationRepository

internal suspend fun AnnotationViewModel.saveAndRefresh(
    source: AnnotationRepository,
    docId: String,
    mimeType: String
) {
    source.awaitSave(docId, mimeType)
    refreshAfterSave()
}
