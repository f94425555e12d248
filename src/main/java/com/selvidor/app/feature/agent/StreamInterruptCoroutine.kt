package com.selvidor.app.feature.agent

import com.selvidor.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import locale.LocaleManager

/**
 * Stream-interrupt recovery: after each of the backoff delays, re-fetch the
 * persisted turns so a reply that landed server-side still shows up. A
 * persisted assistant reply is taken only when it is longer than the text
 * streamed locally. If none turns up, the localized interruption notice is
 * shown only when nothing was streamed at all.
 */
class StreamInterruptCoroutine(
    val owner: AgentViewModel,
    val jobType: String,
    val jobId: String,
) {
    suspend operator fun invoke() {
        for (delayMs in RetryBackoff.delays) {
            delay(delayMs)
            // A failed fetch skips to the next delay instead of ending recovery.
            val turns = owner.examRepository.getExamStatus(jobType).getOrNull() ?: continue
            val persisted = turns.lastOrNull { it.role == "assistant" }
            // The persisted reply wins only when its trimmed text is longer than trimmed jobId;
            // equal lengths keep the local text.
            if (persisted != null && persisted.content.trim().isNotEmpty() &&
                persisted.content.trim().length > jobId.trim().length
            ) {
                owner.updateLastMessage { persisted }
                owner.uiState.update { it.copy(error = null) }
                return
            }
        }
        // When text was streamed, the existing error is kept and no interruption notice replaces
        // it.
        owner.uiState.update { state ->
            val interrupted = if (owner.streamedText().isBlank()) {
                val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
                ctx.getString(R.string.agent_stream_interrupted)
            } else state.error
            state.copy(error = interrupted)
        }
        // Reached whenever no persisted reply was taken, so the last message always stops
        // streaming.
        owner.updateLastMessage { it.copy(streaming = false) }
    }
}
