package com.selvidor.app.feature.home

/**
 * Runs the view model's refresh check.
 */
suspend fun HomeViewModel.runHomeRefresh() {
    // This suspends until refreshIfDue returns; that call decides whether to refresh.
    refreshIfDue()
}
