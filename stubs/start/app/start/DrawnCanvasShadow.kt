// The phone's canvas (android.graphics.Canvas under Robolectric's legacy graphics, which draws next to
// nothing): Robolectric's own shadow, which also notes in the screen stand-in's Drawn one short
// entry for each rectangle, path, circle, line and bitmap drawn on a canvas (on its bitmap, for a
// canvas over one), with its place in px and its colour, so the printed screen tells what was drawn.
package app.start

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.ui.platform.Drawn
import kotlin.math.roundToInt
import org.robolectric.annotation.Filter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas

@Implements(android.graphics.Canvas::class, isInAndroidSdk = false)
class DrawnCanvasShadow : ShadowLegacyCanvas() {
    private var target: Bitmap? = null

    private fun note(what: String, paint: Paint?) =
        Drawn.note(target ?: realCanvas, what + (paint?.let { " #%08X".format(it.color) } ?: ""))

    private fun box(l: Float, t: Float, r: Float, b: Float) = "${l.roundToInt()},${t.roundToInt()}-${r.roundToInt()},${b.roundToInt()}"

    /** "bitmap WxH [what was drawn on it]". */
    private fun picture(bitmap: Bitmap) =
        "bitmap ${bitmap.width}x${bitmap.height}" + Drawn.of(bitmap).let { if (it.isEmpty()) "" else it.joinToString(", ", " [", "]") }

    @Filter(order = Filter.Order.AFTER)
    override fun __constructor__(bitmap: Bitmap?) {
        super.__constructor__(bitmap)
        target = bitmap
    }

    @Implementation
    override fun setBitmap(bitmap: Bitmap?) {
        super.setBitmap(bitmap)
        target = bitmap
    }

    @Implementation
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        super.drawRect(left, top, right, bottom, paint)
        note("rect " + box(left, top, right, bottom), paint)
    }

    @Implementation
    override fun drawPath(path: android.graphics.Path, paint: Paint) {
        super.drawPath(path, paint)
        val b = RectF().also { path.computeBounds(it, true) }
        note("path " + box(b.left, b.top, b.right, b.bottom), paint)
    }

    @Implementation
    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
        super.drawCircle(cx, cy, radius, paint)
        note("circle " + box(cx - radius, cy - radius, cx + radius, cy + radius), paint)
    }

    @Implementation
    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        super.drawLine(startX, startY, stopX, stopY, paint)
        note("line " + box(startX, startY, stopX, stopY), paint)
    }

    @Implementation
    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
        super.drawBitmap(bitmap, left, top, paint)
        note(picture(bitmap), null)
    }

    @Implementation
    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        super.drawBitmap(bitmap, src, dst, paint)
        note(picture(bitmap), null)
    }
}
