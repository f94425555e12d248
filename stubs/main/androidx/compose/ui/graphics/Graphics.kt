// Stand-in for Compose UI's graphics types (brushes, shapes, paths, bitmaps, filters, blend modes,
// the graphics layer). Nothing is drawn here: these only carry what they were given (the printed
// screen runs a graphics layer's block).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.inert
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

abstract class Brush : r0.m_2(), graphics.BrushValue {
    open val intrinsicSize: Size get() = Size.Unspecified

    companion object {
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush =
            LinearGradient(colors, null, start, end, tileMode)
        fun linearGradient(vararg colorStops: Pair<Float, Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite, tileMode: TileMode = TileMode.Clamp): Brush =
            LinearGradient(colorStops.map { it.second }, colorStops.map { it.first }, start, end, tileMode)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            LinearGradient(colors, null, Offset(startX, 0f), Offset(endX, 0f), tileMode)
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            LinearGradient(colorStops.map { it.second }, colorStops.map { it.first }, Offset(startX, 0f), Offset(endX, 0f), tileMode)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            LinearGradient(colors, null, Offset(0f, startY), Offset(0f, endY), tileMode)
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            LinearGradient(colorStops.map { it.second }, colorStops.map { it.first }, Offset(0f, startY), Offset(0f, endY), tileMode)
        fun radialGradient(colors: List<Color>, center: Offset = Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            RadialGradient(colors, null, center, radius, tileMode)
        fun radialGradient(vararg colorStops: Pair<Float, Color>, center: Offset = Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY, tileMode: TileMode = TileMode.Clamp): Brush =
            RadialGradient(colorStops.map { it.second }, colorStops.map { it.first }, center, radius, tileMode)
        /**
         * Gives a RadialGradient of radius 0, unlike Compose, where sweepGradient returns a
         * SweepGradient.
         */
        fun sweepGradient(colors: List<Color>, center: Offset = Offset.Unspecified): Brush =
            RadialGradient(colors, null, center, 0f, TileMode.Clamp)
    }
}

open class SolidColor(val value: Color) : Brush() {
    override fun equals(other: Any?) = other is SolidColor && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "SolidColor($value)"
}

/** SolidColor of a colour the decompiled code holds as its packed long. */
fun SolidColor(value: Long): SolidColor = SolidColor(Color(value.toULong()))

abstract class ShaderBrush : Brush()

open class LinearGradient(
    val colors: List<Color>,
    val stops: List<Float>?,
    val start: Offset,
    val end: Offset,
    val tileMode: TileMode,
) : ShaderBrush() {
    override fun equals(other: Any?) = other is LinearGradient && colors == other.colors && stops == other.stops &&
        start == other.start && end == other.end && tileMode == other.tileMode
    override fun hashCode() = colors.hashCode() * 31 + start.hashCode()
}

open class RadialGradient(
    val colors: List<Color>,
    val stops: List<Float>?,
    val center: Offset,
    val radius: Float,
    val tileMode: TileMode,
) : ShaderBrush()

@JvmInline
value class TileMode(val value: Int) {
    companion object {
        val Clamp = TileMode(0)
        val Repeated = TileMode(1)
        val Mirror = TileMode(2)
        val Decal = TileMode(3)
    }
}

// Shapes

sealed class Outline {
    class Rectangle(val rect: Rect) : Outline()
    class Rounded(val roundRect: RoundRect) : Outline()
    class Generic(val path: Path) : Outline()
}

interface Shape : r0.h0_2, paint.Shape {
    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline
}

object RectangleShapeImpl : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(0f, 0f, size.width, size.height))
    override fun toString() = "RectangleShape"
}

val RectangleShape: Shape get() = RectangleShapeImpl

class GenericShape(private val builder: Path.(size: Size, layoutDirection: LayoutDirection) -> Unit) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(Path().apply { builder(size, layoutDirection) })
}

// Paths

@JvmInline
value class PathFillType(val value: Int) {
    companion object {
        val NonZero = PathFillType(0)
        val EvenOdd = PathFillType(1)
    }
}

/** A path: the commands it was given, in order. */
open class Path {
    val commands = mutableListOf<Pair<String, List<Float>>>()
    var fillType: PathFillType = PathFillType.NonZero
    val isEmpty: Boolean get() = commands.isEmpty()
    private fun add(name: String, vararg v: Float) { commands.add(name to v.toList()) }
    fun moveTo(x: Float, y: Float) = add("M", x, y)
    fun relativeMoveTo(dx: Float, dy: Float) = add("m", dx, dy)
    fun lineTo(x: Float, y: Float) = add("L", x, y)
    fun relativeLineTo(dx: Float, dy: Float) = add("l", dx, dy)
    fun quadraticBezierTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("Q", x1, y1, x2, y2)
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("Q", x1, y1, x2, y2)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun relativeCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("c", x1, y1, x2, y2, x3, y3)
    /**
     * forceMoveTo is not recorded, unlike Compose and Android, where true starts a new contour
     * instead of drawing a line to the arc.
     */
    fun arcTo(rect: Rect, startAngleDegrees: Float, sweepAngleDegrees: Float, forceMoveTo: Boolean) =
        add("A", rect.left, rect.top, rect.right, rect.bottom, startAngleDegrees, sweepAngleDegrees)
    fun addRect(rect: Rect) = add("R", rect.left, rect.top, rect.right, rect.bottom)
    fun addOval(oval: Rect) = add("O", oval.left, oval.top, oval.right, oval.bottom)
    /**
     * Keeps only the bounds and drops the four corner radii, unlike Compose, whose path keeps the
     * rounded corners.
     */
    fun addRoundRect(roundRect: RoundRect) = add("RR", roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
    /**
     * offset is ignored and the commands are copied unshifted, unlike Compose, which adds the path
     * moved by offset.
     */
    fun addPath(path: Path, offset: Offset = Offset.Zero) { commands.addAll(path.commands) }
    fun close() = add("Z")
    fun reset() = commands.clear()
    fun rewind() = commands.clear()
    /**
     * Always Rect.Zero whatever the commands, unlike Compose, which returns the bounds of the
     * path.
     */
    fun getBounds(): Rect = Rect.Zero
}

interface PathMeasure {
    val length: Float
    fun setPath(path: Path?, forceClosed: Boolean)
    fun getSegment(startDistance: Float, stopDistance: Float, destination: Path, startWithMoveTo: Boolean = true): Boolean
}

fun PathMeasure(): PathMeasure = r0.h_2(android.graphics.PathMeasure())

interface PathEffect {
    companion object {
        /**
         * Neither effect keeps its arguments, unlike Compose, which builds a native path effect
         * from them.
         */
        fun dashPathEffect(intervals: FloatArray, phase: Float = 0f): PathEffect = object : PathEffect {}
        fun cornerPathEffect(radius: Float): PathEffect = object : PathEffect {}
    }
}

// Bitmaps, filters, modes

interface ImageBitmap {
    val width: Int
    val height: Int
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = r0.d_2(this)

fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = (this as r0.d_2).a

fun ImageBitmap(width: Int, height: Int): ImageBitmap =
    r0.d_2(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888))

open class ColorFilter internal constructor(val color: Color?) {
    companion object {
        /**
         * tint drops blendMode, lighting drops add, and colorMatrix keeps no matrix, unlike
         * Compose, where each filter uses all of its arguments.
         */
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter = ColorFilter(color)
        fun lighting(multiply: Color, add: Color): ColorFilter = ColorFilter(multiply)
        fun colorMatrix(colorMatrix: ColorMatrix): ColorFilter = ColorFilter(null)
    }
}

class ColorMatrix(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)) {
    /**
     * Does nothing, unlike Compose, which fills the matrix for the given saturation.
     */
    fun setToSaturation(sat: Float) {}
}

@JvmInline
value class BlendMode(val value: Int) {
    companion object {
        val Clear = BlendMode(0)
        val Src = BlendMode(1)
        val Dst = BlendMode(2)
        val SrcOver = BlendMode(3)
        val DstOver = BlendMode(4)
        val SrcIn = BlendMode(5)
        val DstIn = BlendMode(6)
        val SrcOut = BlendMode(7)
        val DstOut = BlendMode(8)
        val SrcAtop = BlendMode(9)
        val DstAtop = BlendMode(10)
        val Xor = BlendMode(11)
        val Plus = BlendMode(12)
        val Modulate = BlendMode(13)
        val Screen = BlendMode(14)
        val Overlay = BlendMode(15)
        val Darken = BlendMode(16)
        val Lighten = BlendMode(17)
        val Multiply = BlendMode(24)
    }
}

@JvmInline
value class StrokeCap(val value: Int) {
    companion object {
        val Butt = StrokeCap(0)
        val Round = StrokeCap(1)
        val Square = StrokeCap(2)
    }
}

@JvmInline
value class StrokeJoin(val value: Int) {
    companion object {
        val Miter = StrokeJoin(0)
        val Round = StrokeJoin(1)
        val Bevel = StrokeJoin(2)
    }
}

@JvmInline
value class FilterQuality(val value: Int) {
    companion object {
        val None = FilterQuality(0)
        val Low = FilterQuality(1)
        val Medium = FilterQuality(2)
        val High = FilterQuality(3)
    }
}

@JvmInline
value class ImageBitmapConfig(val value: Int) {
    companion object {
        val Argb8888 = ImageBitmapConfig(0)
    }
}

data class Shadow(val color: Color = Color(0xFF000000), val offset: Offset = Offset.Zero, val blurRadius: Float = 0f) {
    companion object {
        val None = Shadow()
    }
}

// Canvas

interface Canvas {
    val nativeCanvas: android.graphics.Canvas
}

val Canvas.nativeCanvas: android.graphics.Canvas get() = this.nativeCanvas

fun Canvas(image: ImageBitmap): Canvas = object : Canvas {
    override val nativeCanvas = android.graphics.Canvas(image.asAndroidBitmap())
}

// The graphics layer

@JvmInline
value class TransformOrigin(val packedValue: Long) {
    val pivotFractionX: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val pivotFractionY: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    companion object {
        val Center = TransformOrigin(0.5f, 0.5f)
    }
}

fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin =
    TransformOrigin((pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL))

interface GraphicsLayerScope : Density, graphics.GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    override var alpha: Float
    var translationX: Float
    var translationY: Float
    var shadowElevation: Float
    var rotationX: Float
    var rotationY: Float
    var rotationZ: Float
    var cameraDistance: Float
    var transformOrigin: TransformOrigin
    var shape: Shape
    var clip: Boolean
    var size: Size
}

/** The values a graphicsLayer block sets, kept for whoever reads them. */
class ReusableGraphicsLayerScope : GraphicsLayerScope {
    override var scaleX = 1f
    override var scaleY = 1f
    override var alpha = 1f
    override var translationX = 0f
    override var translationY = 0f
    override var shadowElevation = 0f
    override var rotationX = 0f
    override var rotationY = 0f
    override var rotationZ = 0f
    override var cameraDistance = 8f
    override var transformOrigin = TransformOrigin.Center
    override var shape: Shape = RectangleShape
    override var clip = false
    override var size = Size.Unspecified
    /**
     * Fixed at 1, so a layer block that converts dp to px treats 1 dp as 1 px, unlike Compose,
     * which uses the layout's density.
     */
    override val density = 1f
    override val fontScale = 1f
}

/** The layer's block runs when the screen is drawn (printed), as Compose runs it at draw time: [layer] is what it sets then. */
class GraphicsLayerElement(val block: GraphicsLayerScope.() -> Unit) : Modifier.Element {
    fun layer(): GraphicsLayerScope = ReusableGraphicsLayerScope().apply(block)
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this then GraphicsLayerElement(block)

/**
 * Records some arguments in an inert element rather than a GraphicsLayerElement, and drops
 * shadowElevation, rotationX, rotationY, cameraDistance and transformOrigin, unlike Compose, which
 * applies every argument to one layer.
 */
fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    shadowElevation: Float = 0f,
    rotationX: Float = 0f,
    rotationY: Float = 0f,
    rotationZ: Float = 0f,
    cameraDistance: Float = 8f,
    transformOrigin: TransformOrigin = TransformOrigin.Center,
    shape: Shape = RectangleShape,
    clip: Boolean = false,
): Modifier = inert("graphicsLayer", scaleX, scaleY, alpha, translationX, translationY, rotationZ, shape, clip)

fun Modifier.toolingGraphicsLayer(): Modifier = this
