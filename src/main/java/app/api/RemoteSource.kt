package app.api

import app.pdf.model.AnnotationRecord

/**
 * The server side of the reader's annotation sync: pulls a page of annotations changed after a
 * cursor (one document's, or every document's when [documentId] is null) and pushes local edits.
 */
interface RemoteSource {
    suspend fun fetchPage(documentId: String?, cursor: String?): Result<AnnotationPage>

    suspend fun pushChanges(records: List<AnnotationRecord>): Result<PushOutcome>
}
