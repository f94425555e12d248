package com.selvidor.app.feature.home

import app.home.snapshot.HomeSnapshotData
import app.planner.model.LibraryDocument
import kotlinx.coroutines.Deferred

/**
 * Waits for the saved snapshot and shows what it holds until the fresh loads land: the profile's
 * trimmed name (null when it is blank) and the documents.
 */
suspend fun loadHomeSummary(summary: Deferred<Result<HomeSnapshotData?>>, viewModel: HomeViewModel) {
    val result = summary.await()
    // On failure, or with nothing saved, neither the name nor the documents change.
    result.getOrNull()?.let { payload ->
        // Text that is only whitespace is stored as null; a name loaded fresh meanwhile is kept.
        val incoming = payload.profile?.displayName?.trim()?.takeIf { it.isNotEmpty() }
        if (!viewModel.loaded) viewModel.uiState.value = viewModel.uiState.value.copy(userName = incoming)
        @Suppress("UNCHECKED_CAST")
        if (!viewModel.ready) (payload.documents as List<LibraryDocument>?)?.let(viewModel::applyPlans)
    }
}

/** [loadHomeSummary] as the launcher starts it. */
class HomeSummaryLoader(
    private val summary: Deferred<*>,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        @Suppress("UNCHECKED_CAST") loadHomeSummary(summary as Deferred<Result<HomeSnapshotData?>>, viewModel)
}
