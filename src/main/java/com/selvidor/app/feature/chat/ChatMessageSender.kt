package com.selvidor.app.feature.chat

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import app.planner.model.PageScope

/**
 * Sends a chat message and streams the answer into the [ChatViewModel]'s UI state.
 */
internal class ChatMessageSender(
    private val viewModel: ChatViewModel,
    private val message: String,
    private val docIds: List<String>,
    private val conversationId: String?,
    private val options: PageScope?,
) {
    suspend operator fun invoke() {
        val pending = StringBuilder()
        // The buffer and timestamp belong to this send only. The timestamp starts at 0, so the
        // first token is shown immediately.
        val lastFlush = Ref.LongRef()
        // Output language chosen for the chat surface; stays null without a context.
        val context = viewModel.context
        // The stored preference defaults to "ar", and the elvis also covers a null from getString.
        // Without a context, null is passed as outLang.
        val outLang = if (context != null) {
            context.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
                .getString("out_lang_chat", "ar") ?: "ar"
        } else {
            null
        }
        try {
            viewModel.chatRepository.stream(
                message = message,
                docIds = docIds,
                sessionId = conversationId,
                scope = options,
                outLang = outLang,
                courseId = viewModel.courseId,
            ).collect(ChatStreamCollector(pending, lastFlush, viewModel))
        } finally {
            // Flush what is left and close the streaming turn, also on failure.
            ChatStreamCollector.flushPending(pending, viewModel)
            // Runs on cancellation too, so streaming and turnStage are always reset, even if
            // collect threw.
            viewModel.uiState.update {
                it.copy(
                    messages = it.messages.finishStreaming(),
                    streaming = false,
                    turnStage = null,
                )
            }
        }
    }
}
