package com.selvidor.app.feature.home

import kotlinx.coroutines.Deferred
import model.UserProfile

internal class UpdateGreetingName(
    private val profileResult: Deferred<Result<UserProfile>>,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        // Suspends until the profile fetch finishes. A failed result leaves loaded and userName
        // untouched.
        profileResult.await().onSuccess { profile ->
            viewModel.loaded = true
            val displayName = profile.displayName
            // A blank display name falls back to no name at all.
            val userName = displayName
                ?.trim()
                ?.takeIf(String::isNotEmpty)
            viewModel._uiState.value = viewModel._uiState.value.copy(userName = userName)
        }
    }
}
