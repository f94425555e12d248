/*
 * Runs one chat turn: AgentSendCoroutine checks the shared UI state, appends the user's message
 * and an empty assistant reply, sets sending, clears the input and calls sendCoroutine.
 * sendCoroutine streams the request through the repository while buffering text deltas. It then
 * settles the reply on success, or on failure either resumes a known server run or marks the reply
 * failed with a banner.
 */
package com.selvidor.app.feature.agent

import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager

/**
 * Every outcome clears sending and the live steps, except a success that arrives after sending was
 * already turned off, which changes nothing.
 */
internal suspend fun AgentViewModel.sendCoroutine(sessionKey: String, text: String) {
    var assistantBuf = ""
    var startedAt = System.currentTimeMillis()
    // Copies the selection and the ready attachment ids up front, so edits made while the turn
    // streams do not change this request.
    val selectedSnapshot = _uiState.value.selectedDocIds.toList()
    val readyAttachments = _uiState.value.pendingAttachments.filter {
        it.status == "ready"
    }
    val readyDocIds = readyAttachments.mapNotNull { it.refId }
    // Collects streamed text until it is flushed into the assistant message.
    val callbacks: suspend (String) -> Unit = { delta ->
        assistantBuf += delta
        startedAt = System.currentTimeMillis()
    }
    val firstChunkAt: Long? = null
    // Text deltas build up in assistantBuf through callbacks, while stream events go to
    // AgentStreamHandler.
    val result = agentRepository.uploadExamSession(
        sessionId = sessionKey,
        text = text,
        selectedDocIds = selectedSnapshot,
        readyDocIds = readyDocIds,
        firstChunkAt = firstChunkAt,
        lastChunkAt = null,
        callbacks = callbacks,
        onEvent = AgentStreamHandler(this),
    )
    val error = result.exceptionOrNull()
    if (error == null) {
        if (_uiState.value.sending) {
            val ack = assistantBuf
            val finalBuf = ack
            assistantBuf = ""
            // Set when neither the reply nor the buffer holds any text, so the stream ended
            // without a word; the banner then shows the localized interruption notice instead of
            // the current one.
            var interrupted = false
            updateStreamingMessage { message ->
                if (message.content.isEmpty() && finalBuf.isEmpty()) interrupted = true
                message.copy(content = message.content + finalBuf, streaming = false)
            }
            _uiState.update {
                it.copy(
                    sending = false,
                    banner = if (interrupted) {
                        // Prefers the localized context and falls back to the app context; with
                        // neither, requireNotNull throws.
                        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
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
        var partial = ""
        // Keeps the text received so far on the reply and records all of it in partial, which
        // resumeRun receives.
        updateStreamingMessage { message ->
            partial = message.content + finalBuf
            message.copy(content = partial)
        }
        val runId = _uiState.value.activeRunId
        // A null or blank run id leaves nothing to resume, so the reply is marked failed and the
        // error message, or a fixed fallback, becomes the banner.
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
            updateStreamingMessage { message -> message.copy(failed = true, streaming = false) }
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

/**
 * Sends [text] as a new turn: the user's message (with the ready attachments) and an empty reply
 * that streams in; nothing is sent while a turn runs, for blank text, or while an attachment is
 * still uploading.
 */
class AgentSendCoroutine(
    private val viewModel: AgentViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val state = viewModel.uiState.value
        val message = text.trim()
        // The state is read once; a turn already in progress or a message that is blank after
        // trimming is ignored without notice.
        if (state.sending || message.isEmpty()) return
        // An attachment still uploading blocks the send and shows a localized error instead.
        if (state.pendingAttachments.any { it.status == "uploading" }) {
            viewModel.setError(LocaleManager.appContext!!.getString(R.string.agent_upload_in_progress))
            return
        }
        val now = java.time.Instant.now()
        // Only ready attachments go with the message, the same status sendCoroutine filters on for
        // the request's doc ids.
        val sent = state.pendingAttachments.filter { it.status == "ready" }
        val user = app.planner.model.AgentMessage(null, "user", message, ArrayList(sent), null, false, false, java.util.UUID.randomUUID().toString(), now)
        val reply = app.planner.model.AgentMessage(null, "assistant", "", ArrayList<app.planner.model.AgentAttachment>(), null, true, false, java.util.UUID.randomUUID().toString(), now)
        // Setting sending here is what lets sendCoroutine's success branch settle the reply.
        viewModel.uiState.update { it.copy(messages = it.messages + user + reply, sending = true, banner = null, resumedHint = false) }
        viewModel.input.value = ""
        viewModel.sendCoroutine(state.conversationId ?: "", message)
    }
}

/** The composer's send under the name its input handler launches. */
typealias ResultUtils = AgentSendCoroutine
