// Minimal stand-in for Compose UI's vector images (ImageVector, its Builder, PathBuilder), written by
// the foundation/material helper only because they were not there yet; the UI helper's fuller
// versions replace this file. Nothing is drawn: an image keeps its name and its path commands.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Dp,
    val defaultHeight: Dp,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val paths: List<List<String>>,
) {
    override fun toString() = "ImageVector($name)"

    class Builder(
        private val name: String = "",
        private val defaultWidth: Dp,
        private val defaultHeight: Dp,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        val tintColor: Color = Color.Unspecified,
        val tintBlendMode: Int = 5,
        val autoMirror: Boolean = false,
    ) {
        private val paths = mutableListOf<List<String>>()

        fun addPath(
            pathData: List<String>,
            pathFillType: Int = 0,
            name: String = "",
            fill: Brush? = null,
            fillAlpha: Float = 1f,
            stroke: Brush? = null,
            strokeAlpha: Float = 1f,
            strokeLineWidth: Float = 0f,
            strokeLineCap: Int = 0,
            strokeLineJoin: Int = 0,
            strokeLineMiter: Float = 4f,
            trimPathStart: Float = 0f,
            trimPathEnd: Float = 1f,
            trimPathOffset: Float = 0f,
        ): Builder {
            paths.add(pathData)
            return this
        }

        fun build(): ImageVector = ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths.toList())
    }

    companion object
}

/** Records path commands as text ("M 1.0 2.0", ...). */
class PathBuilder {
    private val _nodes = mutableListOf<String>()
    val nodes: List<String> get() = _nodes

    private fun add(cmd: String, vararg v: Float): PathBuilder {
        _nodes.add((listOf(cmd) + v.map { it.toString() }).joinToString(" "))
        return this
    }

    fun close() = add("Z")
    fun moveTo(x: Float, y: Float) = add("M", x, y)
    fun moveToRelative(dx: Float, dy: Float) = add("m", dx, dy)
    fun lineTo(x: Float, y: Float) = add("L", x, y)
    fun lineToRelative(dx: Float, dy: Float) = add("l", dx, dy)
    fun horizontalLineTo(x: Float) = add("H", x)
    fun horizontalLineToRelative(dx: Float) = add("h", dx)
    fun verticalLineTo(y: Float) = add("V", y)
    fun verticalLineToRelative(dy: Float) = add("v", dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("S", x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("s", dx1, dy1, dx2, dy2)
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("Q", x1, y1, x2, y2)
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("q", dx1, dy1, dx2, dy2)
    fun reflectiveQuadTo(x1: Float, y1: Float) = add("T", x1, y1)
    fun reflectiveQuadToRelative(dx1: Float, dy1: Float) = add("t", dx1, dy1)
    fun arcTo(horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x1: Float, y1: Float) =
        add("A", horizontalEllipseRadius, verticalEllipseRadius, theta, if (isMoreThanHalf) 1f else 0f, if (isPositiveArc) 1f else 0f, x1, y1)
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float) =
        add("a", a, b, theta, if (isMoreThanHalf) 1f else 0f, if (isPositiveArc) 1f else 0f, dx1, dy1)
}

inline fun ImageVector.Builder.path(
    name: String = "",
    fill: Brush? = null,
    fillAlpha: Float = 1.0f,
    stroke: Brush? = null,
    strokeAlpha: Float = 1.0f,
    strokeLineWidth: Float = 0f,
    strokeLineCap: Int = 0,
    strokeLineJoin: Int = 0,
    strokeLineMiter: Float = 4f,
    pathFillType: Int = 0,
    pathBuilder: PathBuilder.() -> Unit,
): ImageVector.Builder = addPath(PathBuilder().apply(pathBuilder).nodes, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth)
