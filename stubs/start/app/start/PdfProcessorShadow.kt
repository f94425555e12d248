// Stands in for the native PDF engine behind android.graphics.pdf.PdfRenderer (PdfProcessor, over
// pdfium), which Robolectric does not run: a Robolectric shadow that reads the document with Apache
// PDFBox, so PdfRenderer and its pages give the real page count, page sizes (in points) and pixels.
package app.start

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(PdfProcessor::class, isInAndroidSdk = false)
class PdfProcessorShadow {
    private var document: PDDocument? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        document = try {
            Loader.loadPDF(bytes)
        } catch (e: IOException) {
            throw IOException("file not in PDF format or corrupted", e)
        }
    }

    private fun doc(): PDDocument = document ?: throw IllegalStateException("document is closed")

    @Implementation
    fun getNumPages(): Int = doc().numberOfPages

    @Implementation
    fun getPageWidth(page: Int): Int = doc().getPage(page).mediaBox.width.toInt()

    @Implementation
    fun getPageHeight(page: Int): Int = doc().getPage(page).mediaBox.height.toInt()

    @Implementation
    fun retainPage(page: Int) {}

    @Implementation
    fun releasePage(page: Int) {}

    /** Draws the page scaled to the bitmap's width (clip and transform as the default: none). */
    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {
        val scale = bitmap.width / doc().getPage(page).mediaBox.width
        val image = PDFRenderer(doc()).renderImage(page, scale)
        val w = minOf(bitmap.width, image.width)
        val h = minOf(bitmap.height, image.height)
        val pixels = image.getRGB(0, 0, w, h, null, 0, w)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        // What the printed screen tells of this bitmap where it is drawn.
        androidx.compose.ui.platform.Drawn.note(bitmap, "PDF page ${page + 1}")
    }

    @Implementation
    fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
