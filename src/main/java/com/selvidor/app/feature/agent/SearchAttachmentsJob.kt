package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import repository.AgentRepositoryImpl

/**
 * Coroutine body for the attachment search: calls uploadExamSession with the query, an empty
 * string and null, then puts either the returned items or the error message into uiState.
 */
class SearchAttachmentsJob(
    val viewModel: AgentViewModel2,
    val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val outcome = (repository as AgentRepositoryImpl).uploadExamSession(query, "", null)
        val error = outcome.exceptionOrNull()
        if (error == null) {
            val items = outcome.getOrThrow()
            val stateFlow = viewModel.uiState
            // Rereads uiState and retries until the swap succeeds for a copy built from the value
            // just read. Only items changes; the other fields keep their current values.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, current.copy(items = items))) {
                    break
                }
            }
        } else {
            val stateFlow = viewModel.uiState
            while (true) {
                val current = stateFlow.value
                // Same retry loop, but only error changes, and it is set to the failure's message.
                if (stateFlow.compareAndSet(current, current.copy(error = error.message))) {
                    break
                }
            }
        }
    }
}
