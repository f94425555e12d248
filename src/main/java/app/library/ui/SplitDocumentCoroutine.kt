/*
 * Runs a document split as a coroutine body: it clears the status line, asks the repository to
 * split docId, then shows a localized success message and reloads, or a failure message.
 */
package app.library.ui

import com.selvidor.app.R
import app.locale.LocaleManager
import kotlinx.coroutines.flow.update

// ── Helpers ───────────────────────────────────────────────────────────────────

private suspend fun splitDocument(viewModel: UploadViewModel, docId: String) {
    // Clears any earlier message first, so an old status does not stay on screen while the split
    // request runs.
    viewModel.manager._uiState.update { it.copy(statusText = null) }
    val result = viewModel.repository.splitDocument(docId)
    if (result.isSuccess) {
        // Prefers the localized context and falls back to the app context; if neither is set,
        // requireNotNull throws IllegalArgumentException with this message.
        val ctx =
            requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                "LocaleManager.init() must run before string() is used"
            }
        viewModel.manager.setStatusText(ctx.getString(R.string.docs_split_started))
        viewModel.refresh()
    }
    if (result.exceptionOrNull() != null) {
        val ctx =
            requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                "LocaleManager.init() must run before string() is used"
            }
        viewModel.manager.setStatusText(ctx.getString(R.string.docs_split_failed))
    }
}

/** Splits the document [docId] into parts the plan allows, then reloads the list. */
class SplitDocumentCoroutine(private val viewModel: UploadViewModel, private val docId: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = splitDocument(viewModel, docId)
}
