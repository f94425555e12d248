// Stand-in for Compose UI's vector PathBuilder under a name re-homed in an app package
// (app.planner.content.PathBuilder); PathBuilder is an alias of it. It collects path nodes.
package app.planner.content

import androidx.compose.ui.graphics.vector.PathNode

open class PathBuilder(capacity: Int = 0) {
    /**
     * Unlike Compose's PathBuilder, which takes no capacity and exposes nodes only as a read-only
     * List, this stub presizes the list (a negative capacity counts as 0) and hands out the
     * mutable list itself.
     */
    val nodes: MutableList<PathNode> = ArrayList(capacity.coerceAtLeast(0))

    private fun add(node: PathNode): PathBuilder = apply { nodes.add(node) }

    fun close() = add(PathNode.Close)
    fun moveTo(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun moveToRelative(dx: Float, dy: Float) = add(PathNode.RelativeMoveTo(dx, dy))
    fun lineTo(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineTo(x: Float) = add(PathNode.HorizontalTo(x))
    fun horizontalLineToRelative(dx: Float) = add(PathNode.RelativeHorizontalTo(dx))
    fun verticalLineTo(y: Float) = add(PathNode.VerticalTo(y))
    fun verticalLineToRelative(dy: Float) = add(PathNode.RelativeVerticalTo(dy))
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = add(PathNode.QuadTo(x1, y1, x2, y2))
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(PathNode.RelativeQuadTo(dx1, dy1, dx2, dy2))
    fun arcTo(rx: Float, ry: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x: Float, y: Float) =
        add(PathNode.ArcTo(rx, ry, theta, isMoreThanHalf, isPositiveArc, x, y))
    fun arcToRelative(rx: Float, ry: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) =
        add(PathNode.RelativeArcTo(rx, ry, theta, isMoreThanHalf, isPositiveArc, dx, dy))

    // The names the decompiled outlines use.
    fun horizontalTo(x: Float) = horizontalLineTo(x)
    fun verticalTo(y: Float) = verticalLineTo(y)
    /**
     * Despite its name, curveControl adds a relative line segment, not a curve.
     */
    fun curveControl(dx: Float, dy: Float) = lineToRelative(dx, dy)
}
