/*
 * Clears the agent memory through the repository cast to ExamRemoteRepository, then updates
 * uiState: success empties both memory strings, and failure sets a banner message.
 */
package com.selvidor.app.feature.agent

import app.api.ExamRemoteRepository
import kotlinx.coroutines.flow.update
import app.planner.model.AgentMemory

class ClearAgentMemoryCoroutine(
    private val viewModel: AgentViewModel,
) {
    suspend fun invokeSuspend() {
        val result = (viewModel.agentRepository as ExamRemoteRepository).clearMemory()
        viewModel.uiState.update { s ->
            if (result.isSuccess) s.copy(memory = AgentMemory(userPrompt = "", agentMemory = "")) else s.copy(banner = "Failed to clear memory")
        }
    }
}
