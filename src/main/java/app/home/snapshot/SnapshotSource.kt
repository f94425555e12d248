package app.home.snapshot

import app.planner.model.FileBlob
import app.planner.model.LibraryDocument
import app.preflight.SubscriptionLimits

/**
 * The document calls the library's upload view model makes, under its names: list the
 * documents, upload one (reporting progress), split one, and the plan's upload limits.
 */
interface SnapshotSource {
    /** The user's documents, newest first. */
    suspend fun listDocuments(forceRefresh: Boolean): Result<List<LibraryDocument>>

    /** Uploads [file]; [callback] gets (bytes sent, total bytes) pairs. */
    suspend fun uploadFile(file: FileBlob, callback: (Any?) -> Any?): Result<Any?>

    /** Splits an oversized document into parts the plan allows. */
    suspend fun splitDocument(documentId: String): Result<Any?>

    /** The plan's limits as last fetched (refreshed by [refreshLimits]). */
    val limits: SubscriptionLimits

    suspend fun refreshLimits(): Result<Any?>
}
