package app.library.ui

import app.api.DocumentSyncRepository
import app.home.snapshot.SnapshotSource
import app.planner.model.FileBlob
import app.planner.model.LibraryDocument
import app.preflight.SubscriptionLimits

/** The document repository's calls under the names the upload view model makes them. */
class DocumentSnapshotSource(private val repository: DocumentSyncRepository) : SnapshotSource {
    @Suppress("UNCHECKED_CAST")
    override suspend fun listDocuments(forceRefresh: Boolean): Result<List<LibraryDocument>> =
        repository.listDocuments(forceRefresh).map { it as List<LibraryDocument> }

    override suspend fun uploadFile(file: FileBlob, callback: (Any?) -> Any?): Result<Any?> = repository.uploadFile(file, callback)

    override suspend fun splitDocument(documentId: String): Result<Any?> = repository.splitDocument(documentId)

    /** Published by each `/me` read. */
    override val limits: SubscriptionLimits get() = repository.subscriptionFlow.value

    /** `/me` again, past its minute's cache (each upload changes the usage), which publishes the limits. */
    override suspend fun refreshLimits(): Result<Any?> {
        repository.cachedProfile = null
        return repository.loadProfile()
    }
}
