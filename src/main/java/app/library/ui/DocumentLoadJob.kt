/*
 * Handles a document picked by uri: it either uploads the document or records why the pick is
 * blocked. Preflight runs twice, first on metadata read on the IO dispatcher so a blocked pick
 * stops before the full load, then on the loaded document with its probed page count. A block from
 * either pass goes into candidateTitle, and only the second pass includes the loaded document. An
 * unloadable document shows an error message instead.
 */
package app.library.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.preflight.PreflightBlocked
import app.preflight.PreflightRequest
import app.preflight.SubscriptionLimits as UploadLimits
import app.preflight.runPreflight
import com.selvidor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPickedDocument(
    context: Context,
    uploadHandler: DocumentUploadController,
    uri: Uri,
    uploadLimits: State<UploadLimits>,
    usedFeatures: MutableState<List<*>>,
    candidateTitle: MutableState<StateToggle?>,
) {
    val info = withContext(Dispatchers.IO) { readDocumentInfo(context, uri) }
    val fallbackTitle = info?.title ?: context.getString(R.string.chat_doc_untitled)

    if (info != null) {
        // The first pass sends a null page count, because pages are probed only after the document
        // is loaded.
        val preflight = runPreflight(
            PreflightRequest(info.title, info.detectedFeature, info.extractedChars, null),
            uploadLimits.value,
            usedFeatures.value,
        )
        if (preflight is PreflightBlocked) {
            candidateTitle.value = StateToggle(preflight, fallbackTitle, null)
            return
        }
    }

    val loaded = withContext(Dispatchers.IO) { loadDocument(context, uri) }
    if (loaded == null) {
        val errMsg = context.getString(R.string.docs_upload_error_unsupported)
        uploadHandler.messages.show(errMsg)
        return
    }

    val pageCount = withContext(Dispatchers.IO) { probePageCount(context, uri, loaded) }
    val preflight = runPreflight(
        PreflightRequest(loaded.title, loaded.detectedFeature, loaded.extractedChars, pageCount),
        uploadLimits.value,
        usedFeatures.value,
    )
    if (preflight is PreflightBlocked) {
        val title = loaded.title ?: fallbackTitle
        candidateTitle.value = StateToggle(preflight, title, loaded)
    } else {
        uploadHandler.upload(loaded)
    }
}
