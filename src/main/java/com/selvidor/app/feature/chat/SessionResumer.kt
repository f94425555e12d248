package com.selvidor.app.feature.chat

import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager

/** Loads a saved session and puts its messages, documents and scope into the UI state. */
internal suspend fun ChatViewModel.resumeSession(sessionId: String) {
    // On failure the current messages, session and scope stay as they are; only errorMessage
    // changes.
    chatRepository.fetchForKey(sessionId).fold(
        onSuccess = { h ->
            uiState.update {
                it.copy(
                    messages = h.messages,
                    sessionId = h.sessionId,
                    // A session saved without documents keeps the current selection.
                    selectedDocIds = h.docIds.toSet().ifEmpty { it.selectedDocIds },
                    errorMessage = null,
                    pageScope = h.scope,
                    retryAvailable = false,
                )
            }
        },
        onFailure = {
            uiState.update {
                // Prefers localizedContext and falls back to appContext; if both are null,
                // requireNotNull throws inside the update.
                val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
                it.copy(
                    errorMessage = ctx.getString(R.string.chat_error_resume_session),
                )
            }
        },
    )
}

/** [resumeSession] of [sessionId] as a coroutine body for viewModelScope.launch. */
internal class SessionResumer(
    private val viewModel: ChatViewModel,
    private val sessionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.resumeSession(sessionId)
}
