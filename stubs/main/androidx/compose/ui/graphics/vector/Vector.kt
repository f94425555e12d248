// Stand-in for Compose UI's vector graphics: ImageVector (the real class; its minified and
// invented spellings are interfaces it implements), ImageVector.Builder (an alias of the minified
// v0.d_2 the decompiled Java builds), path nodes and PathBuilder (an alias of the re-homed
// app.planner.content.PathBuilder). Nothing is drawn: an image vector keeps its name, size and
// paths.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

class VectorPath(
    val pathData: List<PathNode>,
    val pathFillType: PathFillType,
    val fill: Brush?,
    val stroke: Brush?,
    val strokeLineWidth: Float,
)

class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Dp,
    val defaultHeight: Dp,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val paths: List<VectorPath>,
    val tintColor: Color,
    val autoMirror: Boolean,
) : v0.e_2, vectors.IconVector, graphics.IconResource {
    /**
     * Equality here checks only the name and path count, while Compose's ImageVector also compares
     * the sizes, viewport, tint, mirroring and path contents.
     */
    override fun equals(other: Any?) = other is ImageVector && other.name == name && other.paths.size == paths.size
    override fun hashCode() = name.hashCode()
    override fun toString() = "ImageVector($name)"

    companion object {
        /** ImageVector.Builder(...), reached as the real code writes it. */
        fun Builder(
            name: String = "",
            defaultWidth: Dp,
            defaultHeight: Dp,
            viewportWidth: Float,
            viewportHeight: Float,
            tintColor: Color = Color.Unspecified,
            tintBlendMode: Any? = null,
            autoMirror: Boolean = false,
        ): v0.d_2 = v0.d_2(name, defaultWidth.value, defaultHeight.value, viewportWidth, viewportHeight, tintColor.value.toLong(), autoMirror)

        internal fun create(name: String, w: Float, h: Float, vw: Float, vh: Float, paths: List<VectorPath>, tint: Long, mirror: Boolean) =
            ImageVector(name, Dp(w), Dp(h), vw, vh, paths, Color(tint.toULong()), mirror)
    }
}

/** ImageVector.Builder under its real (nested) name, for Kotlin code that names the type. */
typealias ImageVectorBuilder = v0.d_2

/**
 * Only the path data, fill type, fill, stroke and stroke width are kept; the name, alphas, cap,
 * join and miter are dropped, whereas Compose keeps them all.
 */
fun v0.d_2.addPath(
    pathData: List<PathNode>,
    pathFillType: PathFillType = PathFillType.NonZero,
    name: String = "",
    fill: Brush? = null,
    fillAlpha: Float = 1f,
    stroke: Brush? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    strokeLineCap: StrokeCap = StrokeCap.Butt,
    strokeLineJoin: StrokeJoin = StrokeJoin.Bevel,
    strokeLineMiter: Float = 4f,
): v0.d_2 = apply { add(VectorPath(pathData, pathFillType, fill, stroke, strokeLineWidth)) }

/**
 * Only name, fill, fillAlpha and stroke reach addPath, so strokeLineWidth and the later stroke
 * settings take addPath's defaults; Compose's path passes every argument on.
 */
inline fun v0.d_2.path(
    name: String = "",
    fill: Brush? = null,
    fillAlpha: Float = 1f,
    stroke: Brush? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    strokeLineCap: StrokeCap = StrokeCap.Butt,
    strokeLineJoin: StrokeJoin = StrokeJoin.Bevel,
    strokeLineMiter: Float = 4f,
    pathFillType: PathFillType = PathFillType.NonZero,
    pathBuilder: PathBuilder.() -> Unit,
): v0.d_2 = addPath(PathBuilder().apply(pathBuilder).nodes, pathFillType, name, fill, fillAlpha, stroke)

const val DefaultPathName = ""
val DefaultFillType: PathFillType = PathFillType.NonZero

typealias PathBuilder = app.planner.content.PathBuilder

sealed class PathNode(val isCurve: Boolean = false, val isQuad: Boolean = false) {
    object Close : PathNode()
    data class RelativeMoveTo(val dx: Float, val dy: Float) : PathNode()
    data class MoveTo(val x: Float, val y: Float) : PathNode()
    data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
    data class LineTo(val x: Float, val y: Float) : PathNode()
    data class RelativeHorizontalTo(val dx: Float) : PathNode()
    data class HorizontalTo(val x: Float) : PathNode()
    data class RelativeVerticalTo(val dy: Float) : PathNode()
    data class VerticalTo(val y: Float) : PathNode()
    data class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode(true)
    data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode(true)
    data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(true)
    data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(true)
    data class RelativeQuadTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(isQuad = true)
    data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(isQuad = true)
    data class RelativeArcTo(
        val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
        val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float,
    ) : PathNode()
    data class ArcTo(
        val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
        val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float,
    ) : PathNode()
}

/** A painter for an image vector (nothing is drawn). */
class VectorPainter internal constructor(val imageVector: ImageVector) : Painter() {
    override val intrinsicSize get() = androidx.compose.ui.geometry.Size(imageVector.defaultWidth.value, imageVector.defaultHeight.value)
}

@Composable
fun rememberVectorPainter(image: ImageVector): VectorPainter = remember(image) { VectorPainter(image) }
