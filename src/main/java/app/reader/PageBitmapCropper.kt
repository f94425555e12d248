/*
 * Renders the page at width 1100, crops the normalized region grown by a tenth of its size on each
 * side, and stores the crop in the shared state, or null when rendering or createBitmap fails.
 */
package app.reader

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.pdf.model.NormRect
import kotlinx.coroutines.CoroutineScope

/** Renders the source page at 1100 px width and crops [region] with a 10% margin. */
class PageBitmapCropper(
    val renderer: suspend (Int) -> Bitmap?,
    val region: NormRect,
    val outputState: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = outputState
        val bitmap = renderer(1100)
        var crop: Bitmap? = null
        if (bitmap != null) {
            val vertical = region.height * 0.1f
            val horizontal = 0.1f * region.width
            val left = ((region.x - horizontal) * bitmap.width).toInt()
                .coerceIn(0, bitmap.width - 1)
            val top = ((region.y - vertical) * bitmap.height).toInt()
                .coerceIn(0, bitmap.height - 1)
            // Right and bottom are clamped to at least left + 1 and top + 1, so the crop is never
            // empty; a region lying past the right edge of a 1000 px bitmap gives left 999 and
            // right 1000.
            val right = ((region.x + region.width + horizontal) * bitmap.width).toInt()
                .coerceIn(left + 1, bitmap.width)
            val bottom = ((region.y + region.height + vertical) * bitmap.height).toInt()
                .coerceIn(top + 1, bitmap.height)
            crop = runCatching {
                Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
            }.getOrNull()
        }
        target.value = crop
    }
}
