/*
 * Runs getExamResult for the query. On success the view model reloads through load(); on failure
 * only the error message in uiState is replaced.
 */
package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import repository.AgentRepositoryImpl

class LoadAttachmentsJob(
    val viewModel: AgentViewModel2,
    val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Only whether the result failed is used; a successful value is discarded.
        val outcome = (repository as AgentRepositoryImpl).getExamResult(query)
        val error = outcome.exceptionOrNull()
        if (error == null) {
            viewModel.load()
        } else {
            val stateFlow = viewModel.uiState
            // Retries until the swap succeeds for a copy built from the value just read; only
            // error changes.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, current.copy(error = error.message))) {
                    break
                }
            }
        }
    }
}
