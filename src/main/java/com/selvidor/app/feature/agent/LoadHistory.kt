package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the history into the UI state, or sets an error message if loading fails. */
internal class LoadHistory(
    private val viewModel: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On failure the previous history is kept and a fixed message is set, dropping the
        // exception. On success an earlier error is not cleared.
        viewModel.historyRepository.getHistory().fold(
            onSuccess = { history ->
                viewModel.uiState.update { it.copy(history = history) }
            },
            onFailure = {
                viewModel.uiState.update { it.copy(error = "Failed to load history") }
            },
        )
    }
}
