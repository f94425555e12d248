package com.selvidor.app.feature.planner

import androidx.compose.runtime.MutableState
import app.data.RemoteDataSource

/** Flips the flag on the server; on failure the flag shows [fallback]. Loading is cleared either way. */
suspend fun SetFlagCoroutine(
    repository: RemoteDataSource,
    enabled: Boolean,
    fallback: Boolean,
    flagValue: MutableState<Boolean?>,
    isLoading: MutableState<Boolean>,
) {
    // The server is asked for the opposite of enabled. The flag shows what comes back, or fallback
    // on failure.
    flagValue.value = repository.setEnabled(!enabled).getOrElse { fallback }
    isLoading.value = false
}
