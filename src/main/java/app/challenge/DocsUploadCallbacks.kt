package app.challenge

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.api.AuthApiException
import app.content.ContentScreens
import app.library.ui.UploadViewModel
import app.ui.progress.AppLogger
import app.ui.progress.LogLevel
import com.selvidor.app.R
import com.selvidor.app.core.UploadWorker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
            val request = OneTimeWorkRequestBuilder<UploadWorker>().setInputData(workDataOf("pending_upload_id" to id)).build()
            val work = WorkManager.getInstance(context)
            work.enqueue(request)
            // When the background upload ends, the list shows it, or the worker's error code says why not.
            viewModel.manager.scope.launch {
                val info = work.getWorkInfoByIdFlow(request.id).filterNotNull().first { it.state.isFinished }
                val code = info.outputData.getString("error_code")
                val title = info.outputData.getString("title")
                when {
                    !code.isNullOrEmpty() -> AppLogger.log(app.library.ui.WorkspaceCallback(8, viewModel)(AuthApiException(0, code, "")) as String, LogLevel.Warn)
                    title != null -> AppLogger.log(context.getString(R.string.docs_upload_done, title), LogLevel.Info)
                }
                viewModel.refresh()
            }
        } else {
            ContentScreens.dropStaged(context, id)
        }
    }
}

/**
 * The settings destination's navigation callback (the merged lambda's mode 14, given the
 * destination's [scope] and [navController]): opens the route it is handed.
 */
@Suppress("UNUSED_PARAMETER")
fun DocsUploadCallbacks(mode: Int, scope: androidx.compose.animation.AnimatedContentScope, navController: androidx.navigation.NavHostController): (Any?) -> Unit =
    { route -> navController.navigate(route as String) }
