package app.reader

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.pdf.model.PageSize
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An open PDF file, read through Android's [PdfRenderer]. The renderer opens one page at a time,
 * so every page read holds [mutex].
 */
class PdfDocument private constructor(val file: File, val renderer: PdfRenderer) : Closeable {
    val mutex = Mutex()

    val pdfRenderer: PdfRenderer get() = renderer

    val pageCount: Int get() = renderer.pageCount

    /** The page's size in points. */
    suspend fun pageSize(page: Int): PageSize = PageSizeLoader(this, page)()

    /** The page drawn [widthPx] wide on white, as tall as its proportions make it. */
    suspend fun renderPage(page: Int, widthPx: Int): Bitmap = PageThumbnailRenderer(widthPx, this, page)()

    override fun close() {
        runBlocking { mutex.withLock { runCatching { renderer.close() } } }
    }

    companion object {
        /** Opens [file]; throws when it can't be read as a PDF. */
        fun open(file: File): PdfDocument {
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            return try {
                PdfDocument(file, PdfRenderer(descriptor))
            } catch (e: Exception) {
                descriptor.close()
                throw e
            }
        }
    }
}
