/*
 * Renames the file identified by the account's code to the trimmed code text through the document
 * sync repository, then records SENT or FAILED in the view model's sendStatus.
 */
package app.planner.ui2

import app.api.DocumentSyncRepository
import app.planner.model.PublicTier

class SubmitItemJob(
    private val viewModel: PlannerViewModel,
    private val account: PublicTier,
    private val code: String
) {
    suspend fun run() {
        val result = (viewModel.contentRepository as DocumentSyncRepository).renameFile(
            fileId = account.code,
            name = code.trim()
        )
        result.onSuccess {
            viewModel.sendStatus.value = UploadState.SENT
        }
        result.onFailure {
            viewModel.sendStatus.value = UploadState.FAILED
        }
    }
}
