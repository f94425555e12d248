/*
 * Turns a finished drag into an annotation request, then resets the gesture state. HIGHLIGHT
 * clamps the two corners into a normalized rect and commits it as an AnnotationDao when it is
 * large enough. If shaders[0] and onSelection exist, it also reports the rect with its corners
 * mapped through shaders[0].u. INK simplifies the recorded path, bounds it and encodes the kept
 * points, committing an InkAnnotation only if each step yields something usable.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.format.formatCoordinate
import app.pdf.model.NormRect
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Lambda object for shape commit on gesture end.
 */
class ShapeCommitAction(
    private val tool: AnnotationTool,
    private val pageIndex: Int,
    private val onCommit: (Any) -> Unit,
    private val shaders: Array<d1.s_2?>,
    private val pathState: SnapshotStateList<NormPoint>,
    private val scale: Float,
    private val startPoint: MutableState<NormPoint?>,
    private val endPoint: MutableState<NormPoint?>,
    private val onSelection: ((AnnotationRepository) -> Unit)?,
    private val sizeHolder: PointerInputScope
) : () -> Unit {

    override fun invoke() {
        val start = startPoint.value
        val end = endPoint.value
        when (tool) {
            AnnotationTool.HIGHLIGHT -> {
                if (start != null && end != null) {
                    val x1 = min(start.x, end.x).coerceIn(0f, 1f)
                    val x2 = max(start.x, end.x).coerceIn(0f, 1f)
                    val y1 = min(start.y, end.y).coerceIn(0f, 1f)
                    val y2 = max(start.y, end.y).coerceIn(0f, 1f)
                    val w = x2 - x1
                    val h = y2 - y1
                    val rect = NormRect(x1, y1, w, h)
                    // Both sides must span at least 1% of the page; e.g. a drag from (0.5,0.5) to
                    // (0.505,0.52) gives w 0.005 and is dropped.
                    if (w >= 0.01f && h >= 0.01f && rect.isValid()) {
                        val request = AnnotationDao(pageIndex, rect)
                        onCommit.invoke(request)

                        val shader = shaders[0]
                        if (shader != null && onSelection != null) {
                            // Corners are scaled by the input area's pixel size before mapping,
                            // because the rect is normalized to that area.
                            val canvasSize = sizeHolder.size
                            val cw = canvasSize.width.toFloat()
                            val ch = canvasSize.height.toFloat()
                            // Map corners through the layout coordinates
                            val tl = shader.u(Offset(x1 * cw, y1 * ch))
                            val br = shader.u(Offset((x1 + w) * cw, (y1 + h) * ch))
                            // The mapping may flip axes, so the screen rect is rebuilt from the
                            // min and max of the two mapped corners.
                            val screenL = minOf(tl.x, br.x)
                            val screenT = min(tl.y, br.y)
                            val screenR = maxOf(tl.x, br.x)
                            val screenB = max(tl.y, br.y)
                            onSelection.invoke(AnnotationRepository(request, Rect2(screenL, screenT, screenR, screenB)))
                        }
                    }
                }
            }
            AnnotationTool.INK -> {
                val request = buildInkRequest(pathState.toList())
                if (request != null) {
                    onCommit.invoke(request)
                }
            }
            else -> {}
        }
        // Runs after every tool branch, including a rejected or empty commit, so the next drag
        // starts from empty state.
        startPoint.value = null
        endPoint.value = null
        pathState.clear()
    }

    private fun buildInkRequest(points: List<NormPoint>): InkAnnotation? {
        if (points.size < 2) return null
        // The tolerance 0.002 is in normalized x units; scale serves as the aspect ratio applied
        // to y.
        val simplified = simplify(points, 0.002f, scale)
        if (simplified.size < 2) return null
        val bounds = boundsOf(simplified)
        if (bounds == null || !bounds.isValid()) return null
        val encoded = encodePoints(simplified)
        return if (encoded.isNotBlank()) InkAnnotation(pageIndex, bounds, encoded) else null
    }

    // Ramer-Douglas-Peucker simplification; y is multiplied by the aspect ratio before measuring distances
    private fun simplify(points: List<NormPoint>, epsilon: Float, aspect: Float): List<NormPoint> {
        // Two or fewer points, or a NaN or infinite tolerance, leave the path unchanged.
        if (points.size <= 2 || !epsilon.isFinite()) return points
        val ratio = if (aspect.isFinite() && aspect > 0f) aspect else 1f
        val keep = BooleanArray(points.size)
        keep[0] = true
        keep[points.lastIndex] = true
        // Each range is pushed as first, then last, and popped in reverse order; its endpoints
        // stay kept, so a range only adds its farthest interior point.
        val stack = ArrayDeque<Int>()
        stack.addLast(0)
        stack.addLast(points.lastIndex)
        while (stack.isNotEmpty()) {
            val last = stack.removeLast()
            val first = stack.removeLast()
            if (last > first + 1) {
                val ax = points[first].x
                val ay = points[first].y * ratio
                val bx = points[last].x
                val by = points[last].y * ratio
                var farthest = -1
                var maxDistance = 0f
                for (i in first + 1 until last) {
                    val px = points[i].x
                    val py = points[i].y * ratio
                    val dx = bx - ax
                    val dy = by - ay
                    val lengthSq = dy * dy + dx * dx
                    // When the segment's endpoints coincide, the distance falls back to the
                    // straight distance from the point to that endpoint.
                    val distance = if (lengthSq <= 0f) {
                        hypot(px - ax, py - ay)
                    } else {
                        // This is the perpendicular distance to the line through a and b: the
                        // cross-product magnitude divided by the segment length.
                        abs(bx * ay + (dy * px - dx * py) - by * ax) / sqrt(lengthSq)
                    }
                    if (distance > maxDistance) {
                        maxDistance = distance
                        farthest = i
                    }
                }
                // Only a point farther than epsilon is kept, and it splits the range in two;
                // otherwise every interior point of the range is dropped.
                if (farthest >= 0 && maxDistance > epsilon) {
                    keep[farthest] = true
                    stack.addLast(first)
                    stack.addLast(farthest)
                    stack.addLast(farthest)
                    stack.addLast(last)
                }
            }
        }
        return points.filterIndexed { index, _ -> keep[index] }
    }

    // Bounding box of the finite points, grown to a minimum size and kept inside [0, 1]
    private fun boundsOf(points: List<NormPoint>): NormRect? {
        if (points.isEmpty()) return null
        var maxX = Float.NEGATIVE_INFINITY
        var minX = Float.POSITIVE_INFINITY
        var minY = Float.POSITIVE_INFINITY
        var maxY = Float.NEGATIVE_INFINITY
        for (point in points) {
            // Non-finite coordinates are skipped; if all of them are non-finite, minX stays
            // infinite and null is returned.
            if (!point.x.isFinite() || !point.y.isFinite()) continue
            minX = min(minX, point.x)
            maxX = max(maxX, point.x)
            minY = min(minY, point.y)
            maxY = max(maxY, point.y)
        }
        if (!minX.isFinite() || !minY.isFinite()) return null
        var width = maxX - minX
        var height = maxY - minY
        // A box that is too thin is widened about its center to 0.004; e.g. width 0.001 at minX
        // 0.3 becomes minX 0.2985 with width 0.004.
        if (width < 0.004f) {
            minX -= (0.004f - width) / 2f
            width = 0.004f
        }
        if (height < 0.004f) {
            minY -= (0.004f - height) / 2f
            height = 0.004f
        }
        if (width > 1f) {
            width = 1f
        }
        if (height > 1f) {
            height = 1f
        }
        // Clamping the origin to 1 minus the size shifts the box back inside the page; e.g. minX
        // 0.999 with width 0.004 becomes 0.996.
        return NormRect(minX.coerceIn(0f, 1f - width), minY.coerceIn(0f, 1f - height), width, height)
    }

    // Space-separated "x,y" pairs of the points that lie inside [0, 1]
    private fun encodePoints(points: List<NormPoint>): String {
        if (points.isEmpty()) return ""
        val builder = StringBuilder(points.size * 14)
        for (point in points) {
            // Points outside [0, 1] are dropped here, so a stroke that lies entirely off the page
            // encodes to an empty string and buildInkRequest returns null.
            val inRange = point.x.isFinite() && point.y.isFinite() &&
                point.x >= 0f && point.x <= 1f && point.y >= 0f && point.y <= 1f
            if (inRange) {
                if (builder.isNotEmpty()) {
                    builder.append(' ')
                }
                builder.append(formatCoordinate(point.x))
                builder.append(',')
                builder.append(formatCoordinate(point.y))
            }
        }
        return builder.toString()
    }
}
