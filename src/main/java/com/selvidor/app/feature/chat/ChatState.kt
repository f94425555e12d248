package com.selvidor.app.feature.chat

import app.planner.model.ChatHistory
import app.planner.model.ChatMessage
import app.planner.model.ChatSessionSummary
import app.planner.model.IdGenerator
import app.planner.model.LibraryDocument
import app.planner.model.PageScope
import kotlinx.coroutines.flow.Flow
import app.parsing.parseDocuments
import repository.ChatRepository

// The chat screen's state helpers: named copies of the Java models, the turn updates the view
// model and the stream collector make, and the chat calls built on the repository.

/** One reply event as ChatViewModel.sendMessage reads it. */
sealed class StreamEvent {
    /** Session and phase frames: nothing to show in the bubble. */
    object Routing : StreamEvent()
    class Token(val text: String) : StreamEvent()
    class Done(val sources: List<*>, val generationId: String?) : StreamEvent()
    class Error(val message: String) : StreamEvent()
    object Stop : StreamEvent()
}

/** A sent message whose reply can be read as a stream. */
fun interface ChatReply {
    fun stream(): Flow<StreamEvent>
}

/** A chat turn: role 1 is the user, 2 the assistant; a new turn gets the next local id. */
fun ChatMessage(
    role: Int,
    text: String,
    citations: List<*> = emptyList<Any>(),
    streaming: Boolean = false,
    failed: Boolean = false,
    suggestions: List<*> = emptyList<Any>(),
    sources: List<*> = citations,
): ChatMessage = ChatMessage(role, text, ArrayList(sources), streaming, failed, ArrayList(suggestions), IdGenerator.counter.incrementAndGet())

fun ChatMessage.copy(
    role: Int = this.role,
    text: String = this.text,
    citations: List<*> = this.citations,
    streaming: Boolean = this.streaming,
    failed: Boolean = this.failed,
    suggestions: List<*>? = this.suggestions,
): ChatMessage = ChatMessage(role, text, citations, streaming, failed, suggestions ?: emptyList<Any>(), localId)

val ChatMessage.content: String get() = text
val ChatMessage.sources: List<*> get() = citations

val LibraryDocument.pageCount: Int? get() = pages

/**
 * A copy of the state with the named fields replaced. Several names stand for one field, as the
 * callers spell them: historyState is phase; streaming is sending; error, errorMessage and status
 * are the banner; pageScope is scope; recent is history; assistantThinking, retryAvailable and a
 * running recoveryJob mean the reply is being recovered.
 */
fun ChatUiState.copy(
    phase: Int = this.phase,
    historyState: Int = phase,
    readyDocs: List<LibraryDocument> = this.readyDocs,
    selectedDocIds: Set<String> = this.selectedDocIds,
    messages: List<ChatMessage> = this.messages,
    sessionId: String? = this.sessionId,
    sending: Boolean = this.sending,
    streaming: Boolean = sending,
    banner: String? = this.banner,
    error: String? = banner,
    errorMessage: String? = error,
    status: String? = errorMessage,
    scope: PageScope? = this.scope,
    pageScope: PageScope? = scope,
    historyOpen: Boolean = this.historyOpen,
    historyLoading: Boolean = this.historyLoading,
    history: List<ChatSessionSummary>? = this.history,
    recent: List<ChatSessionSummary>? = history,
    recovering: Boolean = this.recovering,
    assistantThinking: Boolean = recovering,
    retryAvailable: Boolean = assistantThinking,
    recoveryJob: Any? = if (retryAvailable) true else null,
    turnStage: TurnStage? = this.turnStage,
): ChatUiState = ChatUiState(
    historyState, readyDocs, selectedDocIds, messages, sessionId, streaming, status, pageScope, planId,
    historyOpen, historyLoading, recent ?: emptyList<ChatSessionSummary>(), recoveryJob != null, turnStage,
)

/** The list with its last element replaced by [transform] of it; an empty list stays empty. */
fun <T> List<T>.mapLast(transform: (T) -> T): List<T> =
    if (isEmpty()) this else dropLast(1) + transform(last())

/** Every turn still marked streaming, marked finished. */
fun List<ChatMessage>.finishStreaming(): List<ChatMessage> =
    map { if (it.streaming) it.copy(streaming = false) else it }

/** Replaces the last assistant turn (or adds one when the last turn is the user's). */
private fun ChatUiState.withAssistant(transform: (ChatMessage) -> ChatMessage): ChatUiState {
    val last = messages.lastOrNull()
    val updated = if (last != null && last.role == 2) messages.mapLast(transform)
    else messages + transform(ChatMessage(role = 2, text = "", streaming = true))
    return copy(messages = updated)
}

/** The streamed reply so far, shown in the assistant bubble. */
fun ChatUiState.streaming(text: String): ChatUiState = withAssistant { it.copy(text = text, streaming = true) }

/** [chunk] added to the reply being streamed. */
fun ChatUiState.appendText(chunk: String): ChatUiState = withAssistant { it.copy(text = it.text + chunk, streaming = true) }

/**
 * Ends the turn in flight: the reply gets its final [text] and [sources] when given; a [status]
 * (an error) goes to the banner and marks a reply that has no text as failed.
 */
fun ChatUiState.finish(
    text: String? = null,
    sources: List<*>? = null,
    generationId: String? = null,
    status: String? = null,
): ChatUiState {
    val ended = withAssistant {
        val body = text ?: it.text
        it.copy(
            text = body,
            citations = sources ?: it.citations,
            streaming = false,
            failed = status != null && body.isBlank(),
        )
    }
    return ended.copy(sending = false, status = status ?: banner, turnStage = null)
}

/** A stream that ended without a terminal event: the turn stops streaming. */
fun ChatUiState.settleInFlight(): ChatUiState =
    copy(sending = false, messages = messages.finishStreaming(), turnStage = null)

/** An error frame: its [message] is added to the reply, which is marked failed. */
fun ChatUiState.appendErrorText(message: String): ChatUiState = withAssistant {
    it.copy(text = if (it.text.isBlank()) message else it.text.trimEnd() + "\n\n" + message, streaming = false, failed = true)
}.copy(sending = false, turnStage = null)

/** The banner shows [message]; a reply without text is marked failed. */
fun ChatUiState.withError(message: String): ChatUiState {
    val last = messages.lastOrNull()
    val marked = if (last != null && last.role == 2 && last.text.isBlank()) messages.mapLast { it.copy(streaming = false, failed = true) } else messages
    return copy(messages = marked, banner = message)
}

/** A saved session as the view model restores it. */
class ChatSessionContent(val messages: List<ChatMessage>, val documentIds: List<String>, val scope: PageScope?)

/** The saved session [sessionId]: its turns, documents and scope. */
suspend fun ChatRepository.chatSession(sessionId: String): ChatSessionContent {
    val h = fetchHistory(sessionId).getOrThrow()
    return ChatSessionContent(h.messages, h.docIds, h.scope)
}

/** The saved session [sessionId], as a result. */
suspend fun ChatRepository.fetchForKey(sessionId: String): Result<ChatHistory> = fetchHistory(sessionId)

/** The chat sessions as the history sheet lists them, loaded by the chat's [LoadHistoryJob]. */
class ChatSessions(private val viewModel: ChatViewModel) {
    /** Loads the sessions into the state and hands them to [onSessions]; a failed load shows its error instead. */
    suspend fun observe(onSessions: (List<ChatSessionSummary>) -> Unit) {
        LoadHistoryJob(viewModel).run()
        viewModel.uiState.value.history?.let(onSessions)
    }
}

/** Sessions that have turns, newest first, as the history sheet offers them. */
fun List<ChatSessionSummary>.recentForChatPicker(): List<ChatSessionSummary> =
    filter { it.messageCount > 0 }.sortedByDescending { it.lastAtIso.orEmpty() }

/** The library's documents (GET /documents), as the chat's picker lists them. */
suspend fun repository.ContentRepository.fetchDocuments(): Result<List<LibraryDocument>> = runCatching {
    (this as app.api.DocumentSyncRepository).fetchDocumentsSource().parseDocuments()
}
