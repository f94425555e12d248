// Minimal stand-in for Compose UI's graphics types (Color, Shape, Brush), written by the
// foundation/material helper only because they were not there yet; the UI helper's fuller
// versions replace this file. Nothing is drawn: these only carry their values.
package androidx.compose.ui.graphics

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** An sRGB colour packed as Compose packs it: ARGB in the high 32 bits. */
@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = ((value shr 56).toInt() and 0xff) / 255f
    val red: Float get() = ((value shr 48).toInt() and 0xff) / 255f
    val green: Float get() = ((value shr 40).toInt() and 0xff) / 255f
    val blue: Float get() = ((value shr 32).toInt() and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    override fun toString() = if (this == Unspecified) "Color.Unspecified" else "Color($red, $green, $blue, $alpha)"

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10UL)
    }
}

fun Color(color: Long): Color = Color((color and 0xffffffffL).toULong() shl 32)
fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color((c(alpha).toLong() shl 24) or (c(red).toLong() shl 16) or (c(green).toLong() shl 8) or c(blue).toLong())
}
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xff).toLong() shl 24) or ((red and 0xff).toLong() shl 16) or ((green and 0xff).toLong() shl 8) or (blue and 0xff).toLong())

fun Color.toArgb(): Int = (value shr 32).toInt()
val Color.isSpecified: Boolean get() = this != Color.Unspecified
val Color.isUnspecified: Boolean get() = this == Color.Unspecified
inline fun Color.takeOrElse(block: () -> Color): Color = if (isSpecified) this else block()
fun Color.luminance(): Float = 0.2126f * red + 0.7152f * green + 0.0722f * blue
fun lerp(start: Color, stop: Color, fraction: Float): Color = Color(
    start.red + (stop.red - start.red) * fraction, start.green + (stop.green - start.green) * fraction,
    start.blue + (stop.blue - start.blue) * fraction, start.alpha + (stop.alpha - start.alpha) * fraction,
)
fun Color.compositeOver(background: Color): Color = if (alpha >= 1f) this else lerp(background, copy(alpha = 1f), alpha)

/** A shape; nothing is drawn, so it is only carried. */
interface Shape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Any? = null
}

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}

/** A paint source: a colour or a gradient of colours. */
abstract class Brush {
    companion object {
        fun linearGradient(colors: List<Color>, start: Long = 0L, end: Long = 0L, tileMode: Int = 0): Brush = Gradient("linear", colors)
        fun linearGradient(vararg colorStops: Pair<Float, Color>, start: Long = 0L, end: Long = 0L, tileMode: Int = 0): Brush = Gradient("linear", colorStops.map { it.second })
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: Int = 0): Brush = Gradient("horizontal", colors)
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: Int = 0): Brush = Gradient("horizontal", colorStops.map { it.second })
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: Int = 0): Brush = Gradient("vertical", colors)
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: Int = 0): Brush = Gradient("vertical", colorStops.map { it.second })
        fun radialGradient(colors: List<Color>, center: Long = 0L, radius: Float = Float.POSITIVE_INFINITY, tileMode: Int = 0): Brush = Gradient("radial", colors)
        fun radialGradient(vararg colorStops: Pair<Float, Color>, center: Long = 0L, radius: Float = Float.POSITIVE_INFINITY, tileMode: Int = 0): Brush = Gradient("radial", colorStops.map { it.second })
        fun sweepGradient(colors: List<Color>, center: Long = 0L): Brush = Gradient("sweep", colors)
    }
}

class SolidColor(val value: Color) : Brush()

data class Gradient(val kind: String, val colors: List<Color>) : Brush()

/** A bitmap image; only its size is kept. */
interface ImageBitmap {
    val width: Int
    val height: Int
}

/** ColorKt under its minified name: c(argb) = Color(argb), packed as a long. */
object a_2 {
    @JvmStatic fun c(color: Long): Long = Color(color).value.toLong()
}
