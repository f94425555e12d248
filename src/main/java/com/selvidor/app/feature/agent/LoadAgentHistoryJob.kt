/*
 * A coroutine body that calls ExamRemoteRepository.getAgentStatus with the prompt and query, then
 * writes the outcome into AgentViewModel2.uiState. On success the returned value goes into
 * history; on failure the exception's message goes into error.
 */
package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import app.api.ExamRemoteRepository

/** Loads the agent history and stores either the list or the error message in the UI state. */
class LoadAgentHistoryJob(
    private val viewModel: AgentViewModel2,
    private val prompt: String,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r: AgentViewModel2 = viewModel
        val agentStatus = r.repository
        // repository is cast before the call, so any type other than ExamRemoteRepository throws
        // ClassCastException.
        val success = (agentStatus as ExamRemoteRepository).getAgentStatus(prompt, query)
        val e = success.exceptionOrNull()
        if (e == null) {
            val value = success.getOrThrow()
            val result = r.uiState
            var oldValue: AgentTaskUiState
            // Each pass rereads uiState, copies it with one field replaced, and retries if another
            // writer changed the value in between, so fields set concurrently are kept.
            do {
                oldValue = result.value
            } while (!result.compareAndSet(oldValue, oldValue.copy(history = value)))
        } else {
            // If the exception has no message, error is set to null.
            val message = e.message
            val result = r.uiState
            var oldValue: AgentTaskUiState
            do {
                oldValue = result.value
            } while (!result.compareAndSet(oldValue, oldValue.copy(error = message)))
        }
    }
}
