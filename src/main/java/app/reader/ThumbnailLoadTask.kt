/*
 * Produces an annotation bitmap for resultState. It returns null in PER_FRAME mode or when there
 * are no paths. Otherwise it uses the cached bitmap if there is one, or renders on
 * Dispatchers.Default and caches the result.
 */
package app.reader

import android.graphics.Bitmap
import app.planner.content.MutableState
import app.pdf.model.Rotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal class ThumbnailLoadTask(
    private val loadMode: CacheMode,
    private val cache: BitmapCache,
    private val key: OverlayKey,
    private val paths: List<Any?>,
    private val size: Int,
    private val scale: Float,
    private val resultState: MutableState<Bitmap?>,
    private val source: Rotation,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // PER_FRAME mode publishes null and never reads or writes the cache.
        if (loadMode == CacheMode.PER_FRAME) {
            resultState.value = null
            return
        }
        val cached = cache.get(key)
        if (cached != null) {
            resultState.value = cached
            return
        }
        // An empty path list yields null without caching, so adding paths later leads to a render.
        if (paths.isEmpty()) {
            resultState.value = null
            return
        }
        // Example: size 100 and scale 1.5 give 150. A size of zero or less, or a NaN, infinite or
        // non-positive scale, gives 1. Rounding never returns below 1.
        val targetWidth =
            if (size <= 0 || !scale.isFinite() || scale <= 0f) {
                1
            } else {
                (size * scale).roundToInt().coerceAtLeast(1)
            }
        // The render happens on the Default dispatcher, off the caller's thread.
        val bitmap = withContext(Dispatchers.Default) {
            AnnotationBitmapRenderer(
                paths,
                size,
                targetWidth,
                source,
            ).render()
        }
        // Only non-null bitmaps are cached, while null is still published.
        if (bitmap != null) {
            cache.put(key, bitmap)
        }
        resultState.value = bitmap
    }
}
