/*
 * Keeps the chat screen's state in one MutableStateFlow of ChatUiState and changes it only through
 * update calls made from viewModelScope work. On creation it can restore a saved session's
 * messages, document selection and scope. submitPrompt appends the user's turn and an empty
 * streaming reply, then reuses the current session or creates one from the selected documents
 * before sending. sendMessage collects StreamEvent values, growing the reply on tokens and closing
 * it on Done, Error or Stop. startChat and resumeChat replace streamJob, cancelling any previous
 * job, while submitPrompt's work is held in pendingSubmitJob.
 */
package com.selvidor.app.feature.chat

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvidor.app.R

import merged.i_2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import locale.LocaleManager

import app.planner.model.ChatMessage
import app.planner.model.PageScope

import repository.ChatRepository
import repository.ContentRepository

/**
 * initialScope and initialQuery are passed into the first ChatUiState, initialSessionId picks the
 * session that init restores, and initialAgent becomes the pending prompt; when appContext is
 * null, string lookups through it give null or, after orEmpty, an empty string.
 */
class ChatViewModel(
    internal val chatRepository: ChatRepository,
    internal val contentRepository: ContentRepository,
    private val initialSessionId: String?,
    initialScope: PageScope?,
    private val appContext: Context?,
    private val initialQuery: String?,
    private val initialAgent: String?,
) : ViewModel() {

    var streamStopped = false

    /**
     * Job of the latest submitPrompt, read through submitJob; it is set back to null once a newly
     * created session's send returns or the session cannot be created.
     */
    private var pendingSubmitJob: Job? = null

    /**
     * Job of the latest startChat or resumeChat; each of them cancels it before launching, so a
     * new call stops the previous one's work.
     */
    private var streamJob: Job? = null

    /**
     * Only initialScope and initialQuery come from the constructor here, and init changes
     * historyState straight after construction.
     */
    internal val _uiState = MutableStateFlow(
        ChatUiState(
            1,
            emptyList(),
            emptySet(),
            emptyList(),
            null,
            false,
            null,
            initialScope,
            initialQuery,
            false,
            false,
            emptyList(),
            false,
            null,
        ),
    )

    @JvmField val uiState: MutableStateFlow<ChatUiState> = _uiState

    init {
        // When i_2.l_3 is null or blank, no history is loaded and historyState goes straight to 2;
        // otherwise it is set to 1 and a restore is launched.
        if (i_2.l_3.isNullOrBlank()) {
            _uiState.update { it.copy(historyState = 2) }
        } else {
            _uiState.update { it.copy(historyState = 1) }
            viewModelScope.launch {
                // Without a session id there is nothing to restore, so historyState moves to 2 and
                // the coroutine ends.
                val sessionId = initialSessionId ?: run {
                    _uiState.update { it.copy(historyState = 2) }
                    return@launch
                }
                // Each saved turn becomes a ChatMessage with its role, content and sources; the
                // state then takes the session id, these messages, the document ids as a set
                // (duplicates collapse) and the saved scope.
                runCatching { chatRepository.chatSession(sessionId) }
                    .onSuccess { session ->
                        val restored = session.messages.map { turn ->
                            ChatMessage(
                                role = turn.role,
                                text = turn.content,
                                sources = turn.sources,
                            )
                        }
                        _uiState.update {
                            it.copy(
                                historyState = 2,
                                sessionId = sessionId,
                                messages = restored,
                                selectedDocIds = session.documentIds.toSet(),
                                scope = session.scope,
                            )
                        }
                    }
                    .onFailure {
                        // A failed load keeps the current messages and only sets historyState to 2
                        // and a localized error, which is null when appContext is null.
                        _uiState.update {
                            it.copy(
                                historyState = 2,
                                error = appContext?.getString(R.string.chat_error_load_history),
                            )
                        }
                    }
            }
        }
    }

    fun startChat(question: String?, agent: String?) {
        streamJob?.cancel()
        streamJob = viewModelScope.launch {
            // The session is created with no documents and the question as its title; if that
            // throws, the state is finished with a status message and nothing is sent.
            val sessionId = runCatching { chatRepository.startChat(documentIds = emptyList(), title = question).id }
                .getOrElse { error ->
                    val message = appContext?.getString(R.string.chat_error_start_chat_failed, error.message.orEmpty())
                    _uiState.update { it.finish(status = message.orEmpty()) }
                    return@launch
                }
            _uiState.update { it.copy(sessionId = sessionId) }
            // A null question is sent as an empty string, and the agent is passed on to
            // sendMessage.
            sendMessage(sessionId, question.orEmpty(), agent)
        }
    }

    /**
     * Recovers an interrupted reply on session [sessionId], [partial] being the reply shown so far:
     * the saved session is polled until it holds a longer reply.
     */
    fun resumeChat(sessionId: String, partial: String) {
        streamJob?.cancel()
        // StreamResponseJob gets this view model and so works on the same state; a later startChat
        // or resumeChat cancels it through streamJob.
        streamJob = viewModelScope.launch { StreamResponseJob(this@ChatViewModel, sessionId, partial).run() }
    }

    /**
     * Validate and submit [raw] as the user's next turn.
     */
    fun submitPrompt(raw: String) {
        // Input is trimmed, and input that is empty after trimming is ignored; for example "  hi "
        // is sent as "hi".
        val text = raw.trim()
        if (text.isEmpty()) return
        val state = _uiState.value
        // A submit made while a reply is still sending is ignored.
        if (state.sending) return
        // A new chat needs at least one selected document, so with none and no session only an
        // error is set; requireNotNull throws if LocaleManager has neither a localized nor a
        // fallback context.
        if (state.selectedDocIds.isEmpty() && state.sessionId == null) {
            _uiState.update {
                val context = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.fallbackContext) {
                    "LocaleManager.init() must run before string() is used"
                }
                it.copy(error = context.getString(R.string.chat_error_select_document_first))
            }
            return
        }
        // Selection, session and scope are read before the update below, so the launched coroutine
        // works from this snapshot even if the state changes later.
        val docIds = state.selectedDocIds.toList()
        val sessionId = state.sessionId
        val scope = state.scope
        // Two messages are appended together: a role-1 message with the text and an empty role-2
        // placeholder marked streaming, which Stop later rewrites through mapLast; sending is set,
        // so further submits and document changes are refused.
        _uiState.update {
            it.copy(
                error = null,
                messages = it.messages + ChatMessage(role = 1, text = text) +
                    ChatMessage(role = 2, text = "", streaming = true),
                sending = true,
                status = null,
            )
        }
        pendingSubmitJob = viewModelScope.launch {
            // An existing session is sent to directly; otherwise a session is first created from
            // the snapshot's documents and scope, with the text as its title.
            if (sessionId != null) {
                sendMessage(sessionId, text)
                return@launch
            }
            runCatching {
                chatRepository.startChat(
                    documentIds = docIds,
                    scope = scope,
                    title = text,
                )
            }.onSuccess { created ->
                _uiState.update { it.copy(sessionId = created.id) }
                // The new id is stored before sending, so later submits take the existing-session
                // path.
                sendMessage(created.id, text)
                pendingSubmitJob = null
            }.onFailure { error ->
                val message = appContext?.getString(R.string.chat_error_start_chat_failed, error.message.orEmpty())
                _uiState.update { it.finish(status = message.orEmpty()) }
                pendingSubmitJob = null
            }
        }
    }

    fun removeDocument(id: String) {
        // The document selection cannot change while a reply is sending.
        if (_uiState.value.sending) return
        _uiState.update { state ->
            if (id in state.selectedDocIds) {
                // Removing the last selected document also clears scope, so this path never leaves
                // a scope with an empty selection; an id that is not selected returns the same
                // state object.
                val remaining = state.selectedDocIds - id
                state.copy(
                    selectedDocIds = remaining,
                    scope = if (remaining.isEmpty()) null else state.scope,
                )
            } else {
                state
            }
        }
    }

    /**
     * Only the call that produces the stream is inside runCatching; a failure there finishes the
     * state with the error's message or a localized fallback, while exceptions thrown during
     * collection pass through the finally block to the caller.
     */
    private suspend fun sendMessage(sessionId: String, text: String, agent: String? = null) {
        runCatching { chatRepository.sendMessage(sessionId, text, agent = agent).stream() }
            .onSuccess { flow ->
                val assistantText = StringBuilder()
                // Set only by Stop, which has already settled the last message, so the finally
                // step skips settleInFlight for it.
                var stopped = false
                try {
                    flow.collect { event ->
                        when (event) {
                            is StreamEvent.Routing -> Unit
                            is StreamEvent.Token -> {
                                // Tokens accumulate and each update passes the whole text so far;
                                // for example, tokens "Hel" and "lo" give "Hel" and then "Hello".
                                assistantText.append(event.text)
                                _uiState.update { it.streaming(assistantText.toString()) }
                            }
                            is StreamEvent.Done -> {
                                val finished = assistantText.toString()
                                _uiState.update {
                                    it.finish(
                                        text = finished,
                                        sources = event.sources,
                                        generationId = event.generationId,
                                    )
                                }
                            }
                            is StreamEvent.Error -> {
                                // A blank message from the stream is replaced by the localized
                                // streaming error, or by an empty string when appContext is null.
                                val message = event.message.ifBlank {
                                    appContext?.getString(R.string.chat_error_streaming).orEmpty()
                                }
                                _uiState.update { it.finish(status = message) }
                            }
                            StreamEvent.Stop -> {
                                // Stop keeps the partial text as a finished role-2 last message
                                // and clears sending without calling finish, so no status is set.
                                val partial = assistantText.toString()
                                _uiState.update {
                                    it.copy(
                                        sending = false,
                                        messages = it.messages.mapLast { msg ->
                                            msg.copy(role = 2, text = partial, streaming = false)
                                        },
                                    )
                                }
                                stopped = true
                            }
                        }
                    }
                } finally {
                    // A stream that ends without a terminal event still has to leave the streaming state.
                    if (!stopped) {
                        // This also runs after Done or Error and when collection is cancelled or
                        // throws; only Stop skips it.
                        _uiState.update { it.settleInFlight() }
                    }
                }
            }
            .onFailure { error ->
                val message = error.message?.takeIf { it.isNotBlank() }
                    ?: appContext?.getString(R.string.chat_error_send_failed).orEmpty()
                // For example, an exception whose message is " " falls back to the localized
                // send-failed string.
                _uiState.update { it.finish(status = message) }
            }
    }

    /** The document the chat was opened on (the route's docId); it is selected once it is ready. */
    internal var chatId: String? = null

    /** A prompt handed in with the route; it is sent once the documents have loaded. */
    internal var _pendingPromptAfterDocs: String? = initialAgent

    /** Set once the pending prompt has been taken, so it is sent only once. */
    internal var busy = false

    /** The reply being sent (submitPrompt's job); stop cancels it. */
    internal val submitJob: Job? get() = pendingSubmitJob

    internal val context: Context? get() = appContext

    /** The plan the chat belongs to, sent with each message. */
    internal val courseId: String? get() = _uiState.value.planId

    /**
     * Each read builds a new ChatSessions around this view model.
     */
    internal val sessionRepository: ChatSessions get() = ChatSessions(this)

    /** The composer's send, under the name the chat's action reference calls. */
    fun send(raw: String) = submitPrompt(raw)

    /**
     * The reply to [text] on session [sessionId], as sendMessage reads it: the app's sender
     * ([ChatMessageSender], with the chosen documents, the page scope, the answer language and the
     * plan) streams it into the state itself (tokens, stage, citations, suggestions, errors), so
     * the stream hands on no events of its own. [agent] is unused.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun ChatRepository.sendMessage(sessionId: String, text: String, agent: String? = null): ChatReply = ChatReply {
        // The flow is cold, so it reads the state when it is collected; the documents and scope
        // sent are those current at send time.
        kotlinx.coroutines.flow.flow<StreamEvent> {
            val state = _uiState.value
            ChatMessageSender(this@ChatViewModel, text, state.selectedDocIds.toList(), sessionId, state.scope)()
        }
    }

    /** Selects document [id] for the chat, or unselects it; ignored while a reply is sending. */
    fun toggleDoc(id: String) {
        // Adding a document only extends the set, while removing goes through removeDocument,
        // which may also clear scope.
        if (_uiState.value.sending) return
        if (id in _uiState.value.selectedDocIds) {
            removeDocument(id)
        } else {
            _uiState.update { it.copy(selectedDocIds = it.selectedDocIds + id) }
        }
    }
}
