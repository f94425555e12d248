/*
 * Renames a document, trimming both its id and the new name. On success it sets screenState to
 * SENT and turns showCancel on; on failure it sets only FAILED.
 */
package app.planner.ui2

import app.api.DocumentSyncRepository

class SubmitRequestJob(
    private val viewModel: PlannerViewModel,
    private val key: String,
    private val value: String
) {
    suspend fun run() {
        val result = (viewModel.contentRepository as DocumentSyncRepository).renameDocument(
            documentId = key.trim(),
            name = value.trim()
        )
        result.onSuccess {
            viewModel.screenState.value = SendStatus.SENT
            viewModel.showCancel.value = true
        }
        result.onFailure {
            viewModel.screenState.value = SendStatus.FAILED
        }
    }
}
