/*
 * Opens the viewer's document. It takes the URL and metadata from the resolver, or from the
 * repository when there is no resolver, and sends non-PDF types to the EXTERNAL phase. A PDF is
 * downloaded and opened off the main thread, swapped in as the renderer, and then annotation sync
 * starts and the state turns READY. Each failure shows an error string and stops.
 */
package app.annotation

import androidx.lifecycle.viewModelScope
import app.reader.PdfDocument
import com.selvidor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun AnnotationViewModel.openDocument() {
    val target = resolver?.invoke()
    // A resolver that exists but yields nothing counts as a failure; the repository is asked only
    // when there is no resolver at all.
    if (resolver != null && target == null) {
        showError(R.string.doc_error_fetch_url)
        return
    }
    val docs = if (target == null) repository.fetchDocuments().getOrNull() else null
    val document = docs?.firstOrNull { it.id == docId }
    val url = target?.url ?: repository.getUrl(docId).getOrNull()
    if (url.isNullOrBlank()) {
        showError(R.string.doc_error_fetch_url)
        return
    }
    // A blank resolver title falls back to the document list's title, and mime defaults to
    // application/pdf when neither source gives one.
    val title = target?.title?.takeIf { it.isNotBlank() } ?: document?.title
    val mime =
        target?.mime ?: document?.mime ?: "application/pdf"
    // Anything that is not a PDF is shown by an external viewer
    if (!d7.k_2.p2(mime, "pdf", true)) {
        uiState.value = ViewerState(
            ViewerPhase.EXTERNAL,
            title = title,
            url = url,
            mime = mime,
        )
        return
    }
    val file = withContext(Dispatchers.IO) { downloadToFile(url) }
    if (file == null) {
        showError(R.string.doc_error_download)
        return
    }
    renderer?.close()
    val pdf = withContext(Dispatchers.IO) { PdfDocument.open(file) }
    if (pdf == null) {
        showError(R.string.doc_error_open_pdf)
        return
    }
    renderer = pdf
    // Items are cleared only after the new PDF opens, so an earlier return leaves the old items as
    // they were.
    items.clear()
    openPdf(pdf, pageNo = 0)
    syncSource?.let { syncer -> viewModelScope.launch { syncAnnotations(syncer) } }
    thumbnails.value = PdfPageRenderer(this, pdf)
    uiState.value = ViewerState(
        ViewerPhase.READY, title, pdf.pdfRenderer.pageCount, url, mime,
    )
}
