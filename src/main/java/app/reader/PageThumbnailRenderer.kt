/*
 * Renders one page into a new bitmap of the requested width on a white background, and holds the
 * document's mutex while the page is open.
 */
package app.reader

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.withLock
import kotlin.math.roundToInt

class PageThumbnailRenderer(private val targetWidth: Int,
                            private val viewer: PdfDocument,
                            private val requestedPage: Int) {

    suspend operator fun invoke(): Bitmap = with(viewer) {
        require(targetWidth > 0) { "targetWidth must be positive" }
        mutex.withLock {
            renderer.openPage(requestedPage).use { page ->
                val heightPx = (targetWidth.toFloat() * page.height / page.width).roundToInt().coerceAtLeast(1)
                Bitmap.createBitmap(targetWidth, heightPx, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.WHITE)
                    page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
    }

}
