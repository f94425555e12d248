package app.home.snapshot

import app.planner.model.LibraryDocument

/** Where the reader finds a library document: its details and its download URL. */
interface SnapshotRepository {
    /** The library's documents (for the title and type of the one opened). */
    suspend fun fetchDocuments(): Result<List<LibraryDocument>>

    /** A short-lived URL to download the document's file. */
    suspend fun getUrl(docId: String): Result<String>

    suspend fun documentUrl(docId: String): String = getUrl(docId).getOrThrow()
}

/** The reader's document source, as the view model factory names it. */
typealias LocalStore = SnapshotRepository

/** The source of an agent output's file (the workspace API). */
typealias ArtifactRemote = Any

/** The source of a summary's file (the generation API). */
typealias ArtifactLocal = Any
