/*
 * Fetches the agent pulse and copies it into the view model's UI state when the call succeeds.
 */
package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.planner.model.AgentPulse
import app.api.ExamRemoteRepository

/**
 * Loads what is new with the agent (the pulse) into the state.
 */
class AgentSyncCoroutine(
    val viewModel: AgentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing happens unless the repository is an ExamRemoteRepository, and a failed result leaves
     * the state unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val exam = viewModel.agentRepository as? ExamRemoteRepository ?: return
        val status: Result<AgentPulse> = exam.getPulse()
        if (status.isSuccess) {
            val pulse = status.getOrThrow()
            viewModel.uiState.update { it.copy(pulse = pulse) }
        }
    }
}
