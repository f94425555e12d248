/*
 * Loads a page bitmap in a coroutine. It checks the cache first, then renders on a miss and caches
 * any non-null result. Either way the outcome is published to resultState.
 */
package app.reader

import android.graphics.Bitmap
import app.planner.content.MutableState
import app.annotation.PdfPageRenderer
import kotlinx.coroutines.CoroutineScope

internal class ThumbnailLoadCoroutine(
    private val documentKey: OverlayKey,
    private val cache: BitmapCache,
    private val loader: PdfPageRenderer,
    private val width: Int,
    private val height: Int,
    private val resultState: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The key copies documentKey's first four values but forces the last to 0, so
        // documentKey's own fifth value never affects the lookup.
        val key = OverlayKey(
            documentKey.documentId,
            documentKey.pageNo,
            documentKey.widthPx,
            documentKey.rotationQuarters,
            0,
        )
        val cached = cache.get(key)
        if (cached != null) {
            resultState.value = cached
            return
        }
        // Rendering runs in the caller's coroutine context, since nothing here switches
        // dispatcher.
        val bitmap = loader.renderPage(documentKey.pageNo, width)
        if (bitmap != null) {
            cache.put(key, bitmap)
        }
        // A null result is still published, which clears any earlier bitmap. Because it is not
        // cached, a later run tries again.
        resultState.value = bitmap
    }
}
