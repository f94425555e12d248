/*
 * Renders a page bitmap through the current thumbnail renderer, or returns null when none is set
 * yet.
 */
package app.annotation

import android.graphics.Bitmap
import app.reader.PageSelection

internal suspend fun AnnotationViewModel.loadPageBitmap(
    pageIndex: Int,
    pageRequest: PageSelection
): Bitmap? {
    val renderer = thumbnailRenderer.value ?: return null
    return renderer.renderPage(pageRequest.region.pageIndex, pageIndex)
}
