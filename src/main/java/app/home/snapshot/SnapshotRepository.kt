package app.home.snapshot

import app.planner.model.LibraryDocument
import app.planner.model.LiveProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Where the reader finds a library document: its details and its download URL. */
interface SnapshotRepository {
    /** The library's documents (for the title and type of the one opened). */
    suspend fun fetchDocuments(): Result<List<LibraryDocument>>

    /** A short-lived URL to download the document's file. */
    suspend fun getUrl(docId: String): Result<String>

    /** The download URL, or "" when none can be had (the download then fails). */
    suspend fun documentUrl(docId: String): String = getUrl(docId).getOrDefault("")
}

/** The reader's document source, as the view model factory names it. */
typealias LocalStore = SnapshotRepository

/** The source of an agent output's file (the workspace API). */
typealias ArtifactRemote = Any

/** The source of a summary's file (the generation API). */
typealias ArtifactLocal = Any


/**
 * The user's progress in the live challenge [challengeId]. The challenges are kept on the device
 * (ChallengeCatalog) and no server reports their progress, so none comes in.
 */
@Suppress("UNUSED_PARAMETER")
fun SnapshotRepository.challengeLoad(challengeId: String): Flow<LiveProgress> = emptyFlow()
