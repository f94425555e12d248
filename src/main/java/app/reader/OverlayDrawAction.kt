/*
 * Renders the page overlay on the native canvas in three layers: the cached bitmap stretched over
 * the draw area, then a layer chosen by mode, then a preview of the gesture in progress. Stored
 * points are normalized, so positions are multiplied by the current width and height. The start,
 * end and path states are of the kinds ShapeCommitCoroutine fills during a drag and
 * ShapeCommitAction clears on drag end. strokePaint is shared and reconfigured on each call.
 */
package app.reader

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.pdf.model.Rotation
import com.selvidor.app.feature.planner.PlannerComposables

/**
 * Lambda object for overlay drawing.
 */
class OverlayDrawAction(
    private val mode: CacheMode,
    private val points: List<Any?>,
    private val pointStyle: Rotation,
    private val strokePaint: android.graphics.Paint,
    private val tool: AnnotationTool,
    private val colorName: String,
    private val pathPoints: SnapshotStateList<NormPoint>,
    private val cachedBitmap: MutableState<Bitmap?>,
    private val bitmapPaint: android.graphics.Paint,
    private val eraseBitmap: MutableState<Bitmap?>,
    private val selectionPaint: android.graphics.Paint,
    private val startPoint: MutableState<NormPoint?>,
    private val endPoint: MutableState<NormPoint?>
) : Function1<DrawScope, Unit> {

    override fun invoke(g: DrawScope) {
        val w = g.size.width
        val h = g.size.height
        val ga = g.drawContext.canvas
        val nc = ga.nativeCanvas

        val dstRect = android.graphics.RectF(0f, 0f, w, h)

        // Draw cached annotations
        cachedBitmap.value?.let {
            // A null source rect draws the whole bitmap scaled to dstRect.
            nc.drawBitmap(it, null, dstRect, bitmapPaint)
        }

        // Mode-dependent annotation drawing
        when (mode) {
            CacheMode.CACHED -> {
                val eb = eraseBitmap.value
                if (eb != null) {
                    // In CACHED mode, eraseBitmap is layered over the cached bitmap with
                    // selectionPaint when it is present.
                    nc.drawBitmap(eb, null, dstRect, selectionPaint)
                }
            }
            CacheMode.PER_FRAME -> {
                PlannerComposables.drawAnnotations(nc, points, w.toInt(), h.toInt(), pointStyle)
            }
            else -> {}
        }

        // Draw shape preview (in-progress)
        val ss = startPoint.value
        val ee = endPoint.value
        if (tool != AnnotationTool.NONE) {
            val argb = ColorParser.parseColor(colorName)
            when (tool) {
                AnnotationTool.HIGHLIGHT -> {
                    if (ss != null && ee != null) {
                        strokePaint.style = android.graphics.Paint.Style.FILL
                        // Keeps the parsed RGB and forces alpha to 0x5A (90 of 255, about 35%
                        // opacity).
                        strokePaint.color = (argb and 0x00FFFFFF) or 0x5A000000
                        // min and max order the corners, so dragging up or left still works; e.g.
                        // start (0.6,0.2) and end (0.3,0.5) at 400x600 give 120,120,240,300.
                        val l = w * minOf(ss.x, ee.x)
                        val t = h * minOf(ss.y, ee.y)
                        val r = w * maxOf(ss.x, ee.x)
                        val b = h * maxOf(ss.y, ee.y)
                        nc.drawRect(l, t, r, b, strokePaint)
                    }
                }
                AnnotationTool.INK -> {
                    val pts = pathPoints
                    if (pts.size >= 2) {
                        strokePaint.style = android.graphics.Paint.Style.STROKE
                        strokePaint.color = argb
                        // The width is 0.5% of the draw width with a 1 px floor: 400 px gives 2
                        // px, and 100 px gives 1 px.
                        strokePaint.strokeWidth = maxOf(w * 0.005f, 1f)
                        strokePaint.strokeCap = android.graphics.Paint.Cap.ROUND
                        strokePaint.strokeJoin = android.graphics.Paint.Join.ROUND
                        val path = android.graphics.Path()
                        path.moveTo(pts[0].x * w, pts[0].y * h)
                        for (i in 1 until pts.size) {
                            path.lineTo(pts[i].x * w, pts[i].y * h)
                        }
                        nc.drawPath(path, strokePaint)
                        // Leaves the shared paint in FILL style after the stroke.
                        strokePaint.style = android.graphics.Paint.Style.FILL
                    }
                }
                else -> {}
            }
        }
    }
}
