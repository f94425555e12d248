package com.selvidor.app.feature.home

import kotlinx.coroutines.Deferred
import model.PlanIdle

/**
 * Waits for the summary request and stores its trimmed text, or null when
 * it is blank, in the UI state.
 */
suspend fun loadHomeSummary(summary: Deferred<Result<PlanIdle>>, viewModel: HomeViewModel) {
    val result = summary.await()
    // On failure neither the loaded flag nor the summary changes.
    result.onSuccess { payload ->
        viewModel.loaded = true
        // Text that is only whitespace is stored as null.
        val incoming = payload.text?.trim()?.takeIf { it.isNotEmpty() }
        viewModel.uiState.value = viewModel.uiState.value.copy(summary = incoming)
    }
}
