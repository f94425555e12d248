/*
 * Turns an integer id into one of six chat actions on a ChatViewModel, so a single callable type
 * can serve as the handler for each of them. Calling it, directly or through invoke, runs one when
 * branch. Every branch that changes state swaps a new copy of ChatUiState into viewModel.uiState
 * with a compareAndSet retry loop. The history branch also starts a coroutine in viewModelScope
 * that keeps filling the recent list.
 */
package com.selvidor.app.feature.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Bound reference to one of [ChatViewModel]'s parameterless actions, picked by [actionId].
 */
internal class ChatActionReference(
    private val actionId: Int,
    private val viewModel: ChatViewModel,
) : () -> Unit {
    /**
     * Runs the action selected by [actionId].
     */
    fun runAction() {
        // Ids 0 to 4 each have their own branch; any other value, negative ones included, runs
        // closeHistory.
        when (actionId) {
            // stop
            0 -> {
                // The safe call makes stop a no-op when no submitJob exists.
                viewModel.submitJob?.cancel()
            }

            // openHistory
            1 -> {
                val state = viewModel.uiState
                var value: ChatUiState
                var updated: Boolean
                // If another writer changes the state between the read and compareAndSet, the swap
                // fails and the loop copies the newer value, so that write is not lost.
                do {
                    value = state.value
                    updated = state.compareAndSet(value, value.copy(historyLoading = true, recent = null))
                } while (!updated)
                // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel
                // is cleared, not when the history UI closes.
                viewModel.viewModelScope.launch {
                    // Each time observe delivers sessions, recent is replaced and the loading flag
                    // cleared, so later deliveries refresh an already open list.
                    viewModel.sessionRepository.observe { sessions ->
                        var current: ChatUiState
                        var loaded: Boolean
                        do {
                            current = state.value
                            loaded = state.compareAndSet(
                                current,
                                current.copy(
                                    recent = sessions.recentForChatPicker(),
                                    historyLoading = false,
                                ),
                            )
                        } while (!loaded)
                    }
                }
            }

            // newChat, ignored while a message is being sent
            2 -> {
                val state = viewModel.uiState
                // sending is checked once, before the loop, and is not read again inside it.
                if (!state.value.sending) {
                    var value: ChatUiState
                    var updated: Boolean
                    do {
                        value = state.value
                        // This resets the conversation fields only; sending, recent and any field
                        // not listed keep their values.
                        updated = state.compareAndSet(
                            value,
                            value.copy(
                                messages = emptyList(),
                                selectedDocIds = emptySet(),
                                sessionId = null,
                                banner = null,
                                scope = null,
                                historyLoading = false,
                            ),
                        )
                    } while (!updated)
                }
            }

            // clearScope, ignored while a message is being sent
            3 -> {
                val state = viewModel.uiState
                if (!state.value.sending) {
                    var value: ChatUiState
                    var updated: Boolean
                    do {
                        value = state.value
                        updated = state.compareAndSet(value, value.copy(scope = null))
                    } while (!updated)
                }
            }

            // dismissBanner
            4 -> {
                val state = viewModel.uiState
                var value: ChatUiState
                var updated: Boolean
                do {
                    value = state.value
                    updated = state.compareAndSet(value, value.copy(banner = null))
                } while (!updated)
            }

            // closeHistory
            else -> {
                val state = viewModel.uiState
                var value: ChatUiState
                var updated: Boolean
                do {
                    value = state.value
                    // Only the loading flag is cleared; recent keeps whatever list was last
                    // loaded.
                    updated = state.compareAndSet(value, value.copy(historyLoading = false))
                } while (!updated)
            }
        }
    }

    override fun invoke() {
        this.runAction()
    }
}
