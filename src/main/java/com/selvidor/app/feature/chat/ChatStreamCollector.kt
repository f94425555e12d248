package com.selvidor.app.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import app.planner.model.DoneEvent
import app.planner.model.ErrorEvent
import app.planner.model.Phase
import app.planner.model.Session
import app.planner.model.StreamItem
import app.planner.model.Suggestions
import app.planner.model.Token

/**
 * Applies the frames of a chat answer stream to the [ChatViewModel]'s UI state.
 * Tokens are buffered in [pending]; every other frame first flushes that buffer so
 * the text stays ordered before it.
 */
internal class ChatStreamCollector(
    private val pending: StringBuilder,
    private val lastFlush: Ref.LongRef,
    private val viewModel: ChatViewModel,
) : FlowCollector<StreamItem> {

    override suspend fun emit(value: StreamItem) {
        val item = value
        when (item) {
            is Token -> {
                pending.append(item.content)
                // Coalesce UI updates: flush the buffered tokens at most once every 80 ms.
                val now = System.currentTimeMillis()
                // lastFlush starts at 0, so the first token flushes at once. Tokens arriving 30 ms
                // and 60 ms after a flush stay buffered, and one at 85 ms flushes all three
                // together.
                if (now - lastFlush.element >= 80) {
                    flushPending(pending, viewModel)
                    lastFlush.element = now
                }
            }
            else -> {
                // The buffer is flushed before any other frame is applied, so streamed text lands
                // ahead of the session change, citations, suggestions or error text.
                flushPending(pending, viewModel)
                when (item) {
                    is Session ->
                        viewModel.uiState.update { it.copy(sessionId = item.sessionId) }
                    is Phase ->
                        viewModel.uiState.update {
                            it.copy(
                                turnStage = when (item.stage) {
                                    "retrieving" -> TurnStage(1, item.pages)
                                    "composing" -> TurnStage(2, item.pages)
                                    else -> null
                                },
                            )
                        }
                    is Token ->
                        viewModel.uiState.update { it.appendText(item.content).copy(turnStage = null) }
                    // Attach the grounding sources to the last assistant bubble and end the turn stage.
                    is DoneEvent ->
                        viewModel.uiState.update { s ->
                            val citations = item.citations
                            val msgs = s.messages.toMutableList()
                            // With no role-2 message the citations are dropped, but the turn stage
                            // is still cleared.
                            val i = msgs.indexOfLast {
                                it.role == 2
                            }
                            val updated = if (i >= 0) {
                                msgs[i] = msgs[i].copy(citations = citations, streaming = false)
                                s.copy(messages = msgs)
                            } else {
                                s
                            }
                            updated.copy(turnStage = null)
                        }
                    // Attach the suggestion chips to the last assistant bubble.
                    is Suggestions ->
                        viewModel.uiState.update { s ->
                            val wording = item.items
                            val msgs = s.messages.toMutableList()
                            // With no role-2 message the suggestions are dropped and the state is
                            // returned unchanged.
                            val i = msgs.indexOfLast {
                                it.role == 2
                            }
                            if (i >= 0) {
                                msgs[i] = msgs[i].copy(suggestions = wording)
                                s.copy(messages = msgs)
                            } else {
                                s
                            }
                        }
                    is ErrorEvent -> {
                        // The session id is read as it stands when the error frame arrives.
                        val kept = viewModel.uiState.value.sessionId
                        // Only a "transport" code with a non-blank session retries. Other codes,
                        // or a missing session, append the message to the chat.
                        if (item.code == "transport" && !kept.isNullOrBlank()) {
                            val lastAssistant = viewModel.uiState.value.messages
                                .lastOrNull { it.role == 2 }
                            val question = lastAssistant?.text.orEmpty()
                            // A dropped connection on a known session is recovered through
                            // [ChatViewModel.resumeChat] instead of being shown as an error.
                            viewModel.uiState.update { s ->
                                s.copy(
                                    messages = s.messages.finishStreaming(),
                                    errorMessage = null,
                                    assistantThinking = true,
                                )
                            }
                            viewModel.resumeChat(kept, question)
                        } else viewModel.uiState.update {
                            it.appendErrorText(item.message)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Commit the streamed-token buffer into the UI state in one update and
         * reset it.
         */
        internal fun flushPending(pending: StringBuilder, viewModel: ChatViewModel) {
            // An empty buffer skips the update, so no empty append reaches the state.
            if (pending.isEmpty()) return
            val chunk = pending.toString()
            // The buffer is cleared before the update so the same text is never appended twice.
            pending.setLength(0)
            viewModel.uiState.update { it.appendText(chunk) }
        }
    }
}
