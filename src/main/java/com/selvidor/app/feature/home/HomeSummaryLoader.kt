package com.selvidor.app.feature.home

import app.home.snapshot.HomeSnapshotData
import kotlinx.coroutines.Deferred

/**
 * Waits for the summary request and stores its trimmed text, or null when
 * it is blank, in the UI state.
 */
suspend fun loadHomeSummary(summary: Deferred<Result<HomeSnapshotData?>>, viewModel: HomeViewModel) {
    val result = summary.await()
    // On failure neither the loaded flag nor the summary changes.
    result.onSuccess { payload ->
        viewModel.loaded = true
        // Text that is only whitespace is stored as null.
        val incoming = payload.text?.trim()?.takeIf { it.isNotEmpty() }
        viewModel.uiState.value = viewModel.uiState.value.copy(summary = incoming)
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
