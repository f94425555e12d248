/*
 * Routes one-argument UI callbacks to planner or upload view model work, with kind choosing both
 * the branch and the type the receiver is cast to. Kinds that take text go through handle, which
 * saves folder actions or launches coroutines. Item, folder and index kinds update the list or
 * breadcrumb state directly. The fallback kind maps a throwable to a localized message, so only
 * that branch returns something other than Unit.
 */
package app.library.ui

import androidx.lifecycle.viewModelScope
import com.selvidor.app.R
import app.planner.model.WorkspaceFolder
import app.planner.model.WorkspaceItem
import app.api.AuthApiException
import app.planner.ui.Content
import app.planner.ui.Crumb
import app.planner.ui.PlannerViewModel
import app.planner.ui.WorkspaceSelection
import app.planner.ui.CreateFolderAction
import app.planner.ui.MoveSelectedAction
import app.planner.ui.RemoveItemCoroutine
import app.locale.LocaleManager
import app.planner.ui.copy
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Kinds 0 to 4 need a PlannerViewModel receiver and kinds 5 to 7 an UploadViewModel; the
 * error-mapping kind ignores the receiver.
 */
class WorkspaceCallback(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                handle(p0 as String)
                return Unit
            }
            1 -> {
                val item = p0 as WorkspaceItem
                val viewModel = receiver as PlannerViewModel
                val uiState = viewModel.uiState
                val current = uiState.value
                // The item is dropped from the visible list at once by id. If the state is not
                // Content, the list is left alone, but the removal coroutine still launches.
                if (current is Content) {
                    uiState.value = current.copy(items = current.items.filter { it.id != item.id })
                }
                viewModel.viewModelScope.launch(block = RemoveItemCoroutine(viewModel, item))
                return Unit
            }
            2 -> {
                handle(p0 as String)
                return Unit
            }
            3 -> {
                val returnFolder = p0 as WorkspaceFolder
                val viewModel = receiver as PlannerViewModel
                // Entering a folder clears the pending event, appends a breadcrumb for it, then
                // reloads.
                viewModel.resetEvent()
                viewModel.items = viewModel.items + Crumb(returnFolder.id, returnFolder.name)
                viewModel.load(true)
                return Unit
            }
            4 -> {
                val index = p0 as Int
                (receiver as PlannerViewModel).truncateItems(index)
                return Unit
            }
            5, 6, 7 -> {
                handle(p0 as String)
                return Unit
            }
            else -> {
                val throwable = p0 as Throwable
                return when (throwable) {
                    is AuthApiException -> {
                        // An AuthApiException with code billing.quota_exceeded yields the quota
                        // message. An unknown code with a blank or null message falls back to the
                        // default upload error.
                        when (throwable.code) {
                            "documents.file_rules_size_exceeded" -> localeString(R.string.docs_error_file_too_large)
                            "billing.no_subscription" -> localeString(R.string.docs_error_no_subscription)
                            "documents.processing_in_progress" -> localeString(R.string.docs_processing_wait)
                            "billing.quota_exceeded" -> localeString(R.string.docs_error_quota_exceeded)
                            "documents.content_blocked" -> localeString(R.string.docs_upload_blocked_toast)
                            "documents.mime_not_allowed",
                            "documents.file_rules_filename_banned",
                            "documents.file_rules_ext_banned",
                            "documents.file_rules_mime_banned" -> localeString(R.string.docs_upload_error_unsupported)
                            else -> throwable.message?.takeUnless { it.isBlank() }
                                ?: localeString(R.string.docs_error_upload_default)
                        }
                    }
                    is UnknownHostException -> {
                        localeString(R.string.err_no_connection)
                    }
                    is SocketTimeoutException -> {
                        localeString(R.string.err_timeout)
                    }
                    is ConnectException -> {
                        localeString(R.string.err_connect_failed)
                    }
                    is SSLException -> {
                        localeString(R.string.err_ssl_failed)
                    }
                    is IOException -> {
                        localeString(R.string.err_io_error)
                    }
                    else -> {
                        localeString(R.string.docs_error_upload_default)
                    }
                }
            }
        }
    }

    /**
     * handle is public, so it can run for kinds that invoke never sends here. Those fall to the
     * last branch, which launches the split coroutine as kinds 5 and 7 do.
     */
    fun handle(text: String) {
        when (kind) {
            0 -> {
                val viewModel = receiver as PlannerViewModel
                viewModel.save(CreateFolderAction(viewModel, text))
            }
            2 -> {
                val viewModel = receiver as PlannerViewModel
                // eventState must hold a WorkspaceSelection here or the cast throws; an empty
                // selection saves nothing.
                val selection = viewModel.eventState.value as WorkspaceSelection
                if (selection.hasSelection) {
                    viewModel.save(MoveSelectedAction(selection, viewModel, text))
                }
            }
            5, 7 -> {
                val viewModel = receiver as UploadViewModel
                viewModel.viewModelScope.launch(block = SplitDocumentCoroutine(viewModel, text))
            }
            6 -> {
                val viewModel = receiver as UploadViewModel
                // Surrounding whitespace is trimmed, so " abc " is stored as "abc" before refresh
                // is called.
                activeToken = text.trim()
                viewModel.refresh()
            }
            else -> {
                val viewModel = receiver as UploadViewModel
                viewModel.viewModelScope.launch(block = SplitDocumentCoroutine(viewModel, text))
            }
        }
    }

    private fun localeString(id: Int): String {
        // Prefers the localized context and falls back to the app context; if both are null,
        // requireNotNull throws IllegalArgumentException with the init message.
        val ctx = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
            "LocaleManager.init() must run before string() is used"
        }
        return ctx.getString(id)
    }
}
