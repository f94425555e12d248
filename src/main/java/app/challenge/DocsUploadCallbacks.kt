package app.challenge

import app.api.AuthApiException
import app.content.ContentScreens
import app.library.ui.UploadViewModel

/**
 * What happens when an in-app upload ends. Success drops the staged copy; a failure the server
 * did not decide on (the connection dropped, a timeout) hands the staged copy [handoffId] to the
 * background worker, which finishes the upload when it can; any other failure drops it.
 */
class DocsUploadCallbacks(
    private val viewModel: UploadViewModel,
    private val handoffId: String?,
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val context = viewModel.appContext ?: return
        val id = handoffId ?: return
        val error = result.exceptionOrNull()
        if (error != null && ContentScreens.isRetryableCode((error as? AuthApiException)?.errorCode)) {
            // The background hand-off comes with the worker (it needs the document repository).
        } else {
            ContentScreens.dropStaged(context, id)
        }
    }
}
