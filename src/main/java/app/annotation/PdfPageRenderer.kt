package app.annotation

import android.graphics.Bitmap
import app.reader.PdfDocument

/** The open book's pages for the reader's list: their count, proportions and pictures. */
class PdfPageRenderer(private val viewModel: AnnotationViewModel, val document: PdfDocument) {
    val pageCount: Int get() = document.pageCount

    /** The document's id, for the keys of its cached pictures. */
    val documentId: String get() = viewModel.documentId

    /** Height-to-width ratio of a page (1.414, an A4 page, until it is measured). */
    fun ratio(page: Int): Float = viewModel.pageRatio(page) ?: 1.414f

    /** The page drawn [widthPx] wide; null when it can't be drawn. */
    suspend fun renderPage(page: Int, widthPx: Int): Bitmap? =
        runCatching { document.renderPage(page, widthPx.coerceAtLeast(1)) }.getOrNull()
}
typealias AnnotationItem = app.pdf.model.AnnotationRecord
