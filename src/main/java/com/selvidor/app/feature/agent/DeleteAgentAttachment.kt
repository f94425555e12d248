package com.selvidor.app.feature.agent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Deletes an attachment; refreshes on success, otherwise reports the failure in the UI state. */
internal fun deleteAttachmentTask(
    viewModel: AgentViewModel,
    attachmentId: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.agentRepository.deleteAttachment(attachmentId).fold(
        onSuccess = { viewModel.refresh() },
        onFailure = { viewModel._uiState.update { state -> state.copy(error = "Failed to delete") } },
    )
}
