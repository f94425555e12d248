package app.library.ui

import app.planner.model.FileBlob
import app.api.DocumentSyncRepository

class UploadStagingCoroutine(
    private val viewModel: UploadViewModel, private val item: FileBlob
) {
    /**
     * Throws ClassCastException if the repository is not a DocumentSyncRepository.
     */
    suspend operator fun invoke(block: (Any?) -> Any?): Result<Any?> {
        val repository = viewModel.repository as DocumentSyncRepository
        return repository.uploadFile(item, block)
    }
}
