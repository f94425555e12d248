/*
 * Runs one action on the AgentViewModel picked by the integer in viewModel: 0 clears agent memory
 * in a coroutine on its viewModelScope, 1 resets the whole conversation, 2 hides the banner, 3
 * closes history, and any other value stops the current reply.
 */
package com.selvidor.app.feature.agent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgentActionDispatcher(
    private val viewModel: Int,
    private val updated: AgentViewModel
) : () -> Unit {
    override fun invoke() {
        when (viewModel) {
            0 -> {
                updated.viewModelScope.launch {
                    clearAgentMemory(updated)
                }
            }
            1 -> {
                updated.refreshJob?.cancel()
                updated.cancelAllJobs()
                // The view model's own attachment list is cleared together with the state's copy,
                // so neither one keeps stale attachments after a reset.
                updated.pendingAttachments.clear()
                updated._state.update { s ->
                    s.copy(sending = false, historyOpen = false, messages = emptyList(), conversationId = null, banner = null, pendingAttachments = emptyList(), liveActivity = emptyList())
                }
            }
            2 -> {
                updated._state.update { s ->
                    s.copy(banner = null)
                }
            }
            3 -> {
                updated._state.update { s ->
                    s.copy(historyOpen = false)
                }
            }
            else -> {
                // The refresh job is cancelled before the last message is transformed, so a
                // running refresh cannot overwrite it afterwards.
                updated.refreshJob?.cancel()
                updated.updateLastMessage(ResumedHintDropTransform())
                updated._state.update { s ->
                    s.copy(sending = false, liveActivity = emptyList())
                }
            }
        }
    }
}
