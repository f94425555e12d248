package com.selvidor.app.feature.agent

import com.selvidor.app.R
import locale.LocaleManager

/**
 * Uploads one PDF and updates its pending attachment row with the result;
 * on failure the row is marked failed and a shortened reason is shown.
 */
private class UploadAttachment(
    private val viewModel: AgentViewModel,
    private val bytes: ByteArray,
    private val name: String,
    private val tempId: String,
) {
    suspend operator fun invoke() {
        viewModel.agentRepository
            .uploadPdf(bytes, name)
            .onSuccess { groupId ->
                viewModel.pendingAttachments.remove(tempId)
                // The temp id leaves pendingAttachments before the row gets its groupId and is
                // marked Ready.
                viewModel.updateAttachment(tempId) { it.copy(groupId = groupId, upstatus = UploadStatus.Ready) }
            }
            .onFailure { err ->
                viewModel.updateAttachment(tempId) { it.copy(upstatus = UploadStatus.Failed) }
                // This throws if LocaleManager has no context yet, and the exception leaves the
                // failure branch.
                val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    ?: throw IllegalArgumentException("LocaleManager.init() must run before string() is used")
                // The reason is cut to 120 characters. A null message is replaced by a fixed
                // placeholder.
                viewModel.setError(
                    ctx.getString(
                        R.string.agent_upload_failed_reason,
                        err.message?.take(120) ?: "؟",
                    )
                )
            }
    }
}
