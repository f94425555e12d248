package com.selvidor.app.feature.home

import app.api.DocumentSyncRepository

/**
 * Fetches the cached documents from the view model's content source.
 */
suspend fun HomeViewModel.fetchHomeCache(): Result<Any?> =
    (contentSource as DocumentSyncRepository).fetchCachedDocuments()

/** [fetchHomeCache] as the launcher starts it (async). */
class HomeCacheFetcher(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = viewModel.fetchHomeCache()
}
