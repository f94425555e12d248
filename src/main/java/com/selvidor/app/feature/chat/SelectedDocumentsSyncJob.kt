/*
 * Refreshes the list of ready documents, reconciles the selection with it, and may resume a prompt
 * that was held while documents loaded. Both success and failure move the UI state to phase 3. On
 * failure the ready list is empty.
 */
package com.selvidor.app.feature.chat

import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import locale.LocaleManager
import app.planner.model.ChatMessage

internal class SelectedDocumentsSyncJob(
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        val result = viewModel.contentRepository.fetchDocuments()
        if (result.isSuccess) {
            val docs = result.getOrThrow()
            // Only documents in state 3 can be selected.
            val readyDocs = docs.filter { it.state == 3 }
            // The active chat id counts only when it matches the id of a ready document. Otherwise
            // it is null.
            val activeChatId = viewModel.chatId?.takeIf { chatId -> readyDocs.any { it.id == chatId } }
            val readyIds = readyDocs.mapTo(LinkedHashSet()) { it.id }
            // Selected ids that are no longer ready are dropped. If none remain, the active chat
            // id becomes the only selection. For example, selected {a,b} with ready {b,c} keeps
            // {b}, and selected {a} with ready {c} and chat id c gives {c}.
            viewModel._uiState.update { current ->
                current.copy(
                    phase = 3,
                    readyDocs = readyDocs,
                    selectedDocIds = current.selectedDocIds.intersect(readyIds)
                        .ifEmpty { if (activeChatId != null) setOf(activeChatId) else emptySet() }
                )
            }
            // If a prompt was stashed while awaiting documents, resume the send now.
            val pending = viewModel._pendingPromptAfterDocs?.takeIf { it.isNotBlank() }
            if (pending != null && !viewModel.busy) {
                // busy is set before dispatch, so a later run that sees it skips the resend.
                viewModel.busy = true
                if (activeChatId != null) {
                    viewModel.submitPrompt(pending)
                } else {
                    // With no active chat, the prompt is not sent. It is appended as a role-1
                    // message, and a localized error is shown.
                    viewModel._uiState.update {
                        val context = LocaleManager.localizedContext ?: LocaleManager.appContext
                        requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
                        val message = context.getString(R.string.chat_error_select_document_first)
                        it.copy(
                            messages = it.messages + ChatMessage(
                                role = 1,
                                text = pending
                            ),
                            error = message
                        )
                    }
                }
            }
        } else {
            // On failure, no document is ready.
            viewModel._uiState.update { it.copy(phase = 3, readyDocs = emptyList()) }
        }
    }
}
