package com.selvidor.app.feature.home

import app.api.DocumentSyncRepository
import app.api.loadPlanItems
import app.home.snapshot.HomeSnapshotData
import app.planner.model.CompanionFeed
import app.planner.model.LibraryDocument
import app.planner.model.StudyProfile
import app.planner.model.SubscriptionInfo
import model.UserProfile
import repository.ContentRepository

/** A document as the home screen lists it. */
typealias DocumentSummaryDto = LibraryDocument

/**
 * The home state with the view model's defaults: nothing loaded, the documents loading, no
 * companion cards.
 */
fun HomeUiState(
    greetingRes: Int,
    userName: String? = null,
    docsLoading: Boolean = true,
    realDocs: List<LibraryDocument> = emptyList(),
    heroDoc: LibraryDocument? = null,
    totalDocs: Int = 0,
    readyDocs: Int = 0,
    subscription: SubscriptionInfo? = null,
    agentEnabled: Boolean = false,
    agentName: String? = null,
    docsUnavailable: Boolean = false,
    companion: CompanionFeed = CompanionFeed(emptyList<Any>()),
): HomeUiState = HomeUiState(greetingRes, userName, docsLoading, realDocs as List<Any?>, heroDoc, totalDocs, readyDocs, subscription, agentEnabled, agentName, docsUnavailable, companion)

/**
 * A copy with the named fields replaced. `docsFailed` and `showDocsError` are the loaders' names
 * of [HomeUiState.docsUnavailable] (the documents could not be loaded and none are shown);
 * `summary` is the saved snapshot's name for [HomeUiState.userName].
 */
@Suppress("UNCHECKED_CAST")
fun HomeUiState.copy(
    greetingRes: Int = this.greetingRes,
    userName: String? = this.userName,
    docsLoading: Boolean = this.docsLoading,
    realDocs: List<LibraryDocument> = this.realDocs as List<LibraryDocument>,
    heroDoc: LibraryDocument? = this.heroDoc,
    totalDocs: Int = this.totalDocs,
    readyDocs: Int = this.readyDocs,
    subscription: SubscriptionInfo? = this.subscription,
    agentEnabled: Boolean = this.agentEnabled,
    agentName: String? = this.agentName,
    docsUnavailable: Boolean = this.docsUnavailable,
    companion: CompanionFeed = this.companion,
    docsFailed: Boolean = docsUnavailable,
    showDocsError: Boolean = docsFailed,
    summary: String? = userName,
): HomeUiState = HomeUiState(greetingRes, summary, docsLoading, realDocs, heroDoc, totalDocs, readyDocs, subscription, agentEnabled, agentName, showDocsError, companion)

/** When the document last changed, as the server gives it (ISO text sorts in time order). */
val LibraryDocument.updatedAt: String get() = createdAtIso.orEmpty()

/** The processing state: 1 uploading, 2 processing, 3 ready, 4 failed, 5 queued. */
val LibraryDocument.status: Int get() = state

/** Still moving through upload or processing. */
val LibraryDocument.inflight: Boolean get() = state == 1 || state == 2 || state == 5

/** The documents repository the home screen reads its content from. */
internal val HomeViewModel.contentSource: ContentRepository get() = contentRepository

/** The account's profile (GET /me, cached for a minute). */
suspend fun ContentRepository.fetchProfile(): Result<UserProfile> =
    (this as DocumentSyncRepository).loadProfile().map { it as StudyProfile }

/** The library's documents (GET /documents, cached for 8 s). */
@Suppress("UNCHECKED_CAST")
suspend fun ContentRepository.load(): Result<List<LibraryDocument>> =
    (this as DocumentSyncRepository).listDocuments(false).map { it as List<LibraryDocument> }

/** The saved snapshot's text: the name of the profile it holds, null when none is saved. */
val HomeSnapshotData?.text: String? get() = this?.profile?.displayName

/** The profile and documents saved on the device at the last successful load; null when none are. */
suspend fun DocumentSyncRepository.fetchCachedDocuments(): Result<HomeSnapshotData?> =
    runCatching { loadHomeSnapshot() }

/** The documents, fetched again when [force] is set. */
suspend fun DocumentSyncRepository.fetchDocuments(force: Boolean): Result<List<LibraryDocument>> =
    runCatching { loadPlanItems(this, force) }
