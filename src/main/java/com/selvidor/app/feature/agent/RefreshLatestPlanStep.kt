package com.selvidor.app.feature.agent

import java.time.Instant
import kotlinx.coroutines.flow.update
import model.AgentSettings

/**
 * Re-sync from the backend: reloads the conversation list, picks the newest by
 * lastAt and opens it when it was active within [AgentSettings.autoOpenHours]
 * and no conversation is open, no messages are shown and nothing is being sent.
 */
internal class RefreshLatestPlanStep(
    private val viewModel: AgentViewModel,
    private val settings: AgentSettings,
) {
    suspend operator fun invoke() {
        // A failed load or a null result ends the refresh quietly and leaves the state unchanged.
        val convs = viewModel.agentRepository.getUserSettings().getOrNull() ?: return
        viewModel.uiState.update { it.copy(history = convs) }
        // An empty list returns here, before anything is opened.
        val latest = convs.maxByOrNull { it.lastAt } ?: return
        val hours = settings.autoOpenHours
        val now = Instant.now()
        val lastAt: Instant? = latest.lastAt
        // A setting of 24 hours means activity within the last 86,400 seconds. Zero or a negative
        // value turns auto-open off.
        val recent = hours > 0 && lastAt != null && lastAt.isAfter(now.minusSeconds(hours * 3600L))
        if (!recent) return
        val state = viewModel.uiState.value
        // This check avoids fetching messages while the user is busy. The check is repeated inside
        // update because the fetch suspends and the state can change meanwhile.
        if (state.conversationId != null || state.messages.isNotEmpty() || state.sending) return
        val messages = viewModel.agentRepository.getExamStatus(latest.conversationId).getOrNull() ?: return
        var opened = false
        viewModel.uiState.update { curr ->
            // Only open it if the user hasn't started something in the meantime.
            opened = curr.conversationId == null && curr.messages.isEmpty() && !curr.sending
            if (opened) {
                curr.copy(
                    messages = messages,
                    groupIds = viewModel.filterGroupIds(curr, latest.conversationId),
                    conversationId = latest.conversationId,
                    autoOpened = true,
                )
            } else {
                curr
            }
        }
        if (opened) viewModel.cancelAllJobs()
    }
}
