package com.selvidor.app.feature.home

/**
 * Runs the view model's refresh check.
 */
suspend fun HomeViewModel.runHomeRefresh() {
    // This suspends until refreshIfDue returns; that call decides whether to refresh.
    refreshIfDue()
}

/** [runHomeRefresh] as the home's lifecycle observer launches it. */
class HomeRefreshRunner(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = viewModel.runHomeRefresh()
}
