package com.selvidor.app.feature.home

import app.api.DocumentSyncRepository

/**
 * Fetches the cached documents from the view model's content source.
 */
suspend fun HomeViewModel.fetchHomeCache(): Result<Any?> =
    (contentSource as DocumentSyncRepository).fetchCachedDocuments()
