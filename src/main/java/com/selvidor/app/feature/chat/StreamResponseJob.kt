/*
 * Tries to recover a fuller assistant reply by fetching the saved conversation again after each
 * backoff delay. A recovered reply replaces the last local assistant message, or is appended if
 * there is none. In both cases the error and recoveryJob are cleared. If every attempt fails,
 * recoveryJob is cleared, and an error is added only when no non-blank local reply exists.
 */
package com.selvidor.app.feature.chat

import com.selvidor.app.R
import app.api.ApiRepository2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import locale.LocaleManager

internal class StreamResponseJob(
    private val viewModel: ChatViewModel,
    private val prompt: String,
    private val localPartial: String
) {
    suspend fun run() {
        // Poll the saved conversation until it holds a longer assistant reply than the local one.
        for (delayMs in ChatRetryBackoff.delays) {
            delay(delayMs)
            // A failed fetch becomes null, so the loop simply waits for the next delay.
            val session = (viewModel.chatRepository as ApiRepository2).fetchHistory(prompt).getOrNull()
            val recovered = session?.messages
                ?.lastOrNull { it.role == 2 }
                ?.takeIf { message ->
                    val text = message.text.trim()
                    // A reply is accepted only when its trimmed text is longer than the trimmed
                    // local partial. For example, a local partial of length 3 accepts a reply of
                    // length 5 but rejects one of length 2.
                    text.isNotEmpty() && text.length > localPartial.trim().length
                }
            if (recovered != null) {
                viewModel._uiState.update {
                    // The update copies the messages into a new list and does not mutate the
                    // current one.
                    val copy = ArrayList(it.messages)
                    val idx = copy.indexOfLast { msg -> msg.role == 2 }
                    val finished = recovered.copy(streaming = false, failed = false)
                    if (idx >= 0) copy[idx] = finished else copy.add(finished)
                    it.copy(messages = copy, error = null, recoveryJob = null)
                }
                return
            }
        }
        viewModel._uiState.update { current ->
            val fallback = current.messages.lastOrNull { it.role == 2 }
            if (fallback?.text?.isNotBlank() == true) {
                current.copy(recoveryJob = null)
            } else {
                val cleared = current.copy(recoveryJob = null)
                val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
                cleared.withError(context.getString(R.string.chat_error_stream))
            }
        }
    }
}
