package app.api

/**
 * Asks the server to split a document, then clears the repository's cached state.
 */
internal class DocumentSplitter(
    private val repository: DocumentSyncRepository,
    private val documentId: String,
) {
    suspend fun split() {
        repository.api.postJson("/documents/$documentId/split", null)
        // The cache is reset only after the POST returns. If the request throws, the cached
        // documents stay.
        repository.cachedDocuments = null
        repository.cachedAt = 0L
    }
}
