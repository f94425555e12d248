package com.selvidor.app.feature.home

/**
 * Loads data from the view model's content source.
 */
suspend fun HomeViewModel.fetchHomeData(): Result<Any?> =
    contentSource.load()
