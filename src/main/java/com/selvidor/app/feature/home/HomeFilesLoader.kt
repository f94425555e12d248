package com.selvidor.app.feature.home

import kotlinx.coroutines.Deferred

/**
 * Waits for the documents request and applies the result; on failure the
 * loading flag is cleared and the error flag follows whether any
 * documents are shown.
 */
suspend fun loadHomeFiles(files: Deferred<Result<List<DocumentSummaryDto>>>, viewModel: HomeViewModel) {
    val result = files.await()
    result.onSuccess { plans ->
        viewModel.ready = true
        viewModel.applyPlans(plans)
    }
    // Documents already in state stay visible, and the error shows only when none are left.
    if (result.exceptionOrNull() != null) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            docsLoading = false,
            showDocsError = viewModel.uiState.value.realDocs.isEmpty(),
        )
    }
}
