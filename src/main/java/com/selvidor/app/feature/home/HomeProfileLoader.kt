package com.selvidor.app.feature.home

import data.ProfileRepository
import domain.ProfileSource

/**
 * Fetches the profile and stores it in the UI state when the request
 * succeeds.
 */
suspend fun HomeViewModel.loadHomeProfile(source: ProfileSource) {
    val result = (source as ProfileRepository).fetchProfile()
    // If the fetch fails, the profile already in state is kept.
    result.onSuccess { profile ->
        uiState.value = uiState.value.copy(profile = profile)
    }
}
