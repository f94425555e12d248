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

/** [loadHomeFiles] as the launcher starts it. */
class HomeFilesLoader(
    private val files: Deferred<*>,
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        @Suppress("UNCHECKED_CAST") loadHomeFiles(files as Deferred<Result<List<DocumentSummaryDto>>>, viewModel)
}
