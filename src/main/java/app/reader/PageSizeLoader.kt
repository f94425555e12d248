/*
 * Reads one page's width and height through the document's renderer while holding its mutex, and
 * closes the page before returning.
 */
package app.reader

import app.pdf.model.PageSize
import kotlinx.coroutines.sync.withLock

class PageSizeLoader(private val viewer: PdfDocument,
                     private val requestedPage: Int) {

    suspend operator fun invoke(): PageSize = with(viewer) {
        mutex.withLock {
            renderer.openPage(requestedPage).use { page ->
                PageSize(widthPoints = page.width, heightPoints = page.height)
            }
        }
    }

}
