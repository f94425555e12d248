package com.selvidor.app.feature.agent

import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager

internal suspend fun AgentViewModel.sendCoroutine(sessionKey: String, text: String) {
    var assistantBuf = ""
    var startedAt = System.currentTimeMillis()
    // Snapshot taken before the request, so later selection changes do not alter what this send
    // uses.
    val selectedSnapshot = _uiState.value.selectedDocIds.toList()
    // Attachments whose status is not "ready" are left out of this request.
    val readyAttachments = _uiState.value.pendingAttachments.filter {
        it.status == "ready"
    }
    // Ready attachments without a refId are dropped.
    val readyDocIds = readyAttachments.mapNotNull { it.refId }
    // Collects streamed text until it is flushed into the assistant message.
    val callbacks: suspend (String) -> Unit = { delta ->
        assistantBuf += delta
        startedAt = System.currentTimeMillis()
    }
    val firstChunkAt: Long? = null
    val result = agentRepository.uploadExamSession(
        sessionId = sessionKey,
        text = text,
        selectedDocIds = selectedSnapshot,
        readyDocIds = readyDocIds,
        firstChunkAt = firstChunkAt,
        lastChunkAt = null,
        callbacks = callbacks,
    )
    val error = result.exceptionOrNull()
    if (error == null) {
        // If sending was already cleared, the reply is not finalized here.
        if (_uiState.value.sending) {
            val ack = assistantBuf
            val finalBuf = ack
            assistantBuf = ""
            var interrupted = false
            // An empty message with no buffered text counts as an interrupted stream and shows a
            // banner.
            updateStreamingMessage { message ->
                if (message.content.isEmpty() && finalBuf.isEmpty()) interrupted = true
                message.copy(content = message.content + finalBuf, streaming = false)
            }
            _uiState.update {
                it.copy(
                    sending = false,
                    banner = if (interrupted) {
                        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                        // Throws if LocaleManager has neither a localized nor an app context.
                        requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
                        ctx.getString(R.string.agent_stream_interrupted)
                    } else {
                        it.banner
                    },
                    liveSteps = emptyList(),
                )
            }
        }
    } else {
        val finalBuf = assistantBuf
        assistantBuf = ""
        // Text shown so far, passed to resumeRun together with the run id.
        var partial = ""
        updateStreamingMessage { message ->
            partial = message.content + finalBuf
            message.copy(content = partial)
        }
        val runId = _uiState.value.activeRunId
        if (!runId.isNullOrBlank()) {
            // A server-side run exists, so resume it instead of reporting the failure.
            _uiState.update {
                it.copy(
                    sending = false,
                    banner = null,
                    liveSteps = emptyList(),
                    resuming = true,
                )
            }
            resumeRun(runId, partial)
        } else {
            // Without a run id, the message is marked failed and the error text, or a fallback, is
            // shown.
            updateStreamingMessage { message -> message.copy(failed = true) }
            _uiState.update {
                it.copy(
                    sending = false,
                    banner = error.message ?: "Connection error",
                    liveSteps = emptyList(),
                )
            }
        }
    }
}
