package com.selvidor.app.feature.home

import app.api.DocumentSyncRepository

/**
 * Clears the document cache, fetches the documents again and applies them
 * when the request succeeds.
 */
suspend fun HomeViewModel.refreshHomeList() {
    (contentSource as? DocumentSyncRepository)?.let { repository ->
        repository.cachedDocuments = null
        repository.lastDocumentsFetchMillis = 0L
    }
    val result = (contentSource as DocumentSyncRepository).fetchDocuments(force = true)
    // If the fetch fails, the UI state is left as it was, but the cache has already been cleared
    // above.
    result.onSuccess { plans ->
        ready = true
        applyPlans(plans)
    }
}

/** [refreshHomeList] as the state collector launches it. */
class HomeListRefresher(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = viewModel.refreshHomeList()
}
