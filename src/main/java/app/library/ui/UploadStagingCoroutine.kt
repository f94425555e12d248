/*
 * Wraps one file as a suspending task that uploads it through the view model's repository. It
 * passes the caller's block through unchanged and returns the repository's Result as it is.
 */
package app.library.ui

import app.planner.model.FileBlob

class UploadStagingCoroutine(
    private val viewModel: UploadViewModel, private val item: FileBlob
 ) : suspend ((Any?) -> Any?) -> Result<Any?> {
    override suspend operator fun invoke(block: (Any?) -> Any?): Result<Any?> {
        val repository = viewModel.repository
        return repository.uploadFile(item, block)
    }
}
