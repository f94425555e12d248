package com.selvidor.app.feature.home

import model.UserProfile

internal class FetchContentAction(
    private val viewModel: HomeViewModel,
) {
    /**
     * Passes the repository's Result through unchanged for the caller to unwrap.
     */
    suspend fun run(): Result<UserProfile> =
        viewModel.contentRepository.fetchProfile()
}
