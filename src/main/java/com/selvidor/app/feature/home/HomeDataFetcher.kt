package com.selvidor.app.feature.home

/**
 * Loads data from the view model's content source.
 */
suspend fun HomeViewModel.fetchHomeData(): Result<Any?> =
    contentSource.load()

/** [fetchHomeData] as the launcher starts it (async). */
class HomeDataFetcher(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = viewModel.fetchHomeData()
}
