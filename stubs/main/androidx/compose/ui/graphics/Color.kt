// Stand-in for Compose UI's Color: a value class over the packed colour (the ARGB int in the high
// 32 bits, as Compose packs sRGB colours), so that Java sees a long.
package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

@JvmInline
value class Color(val value: ULong) {
    private val argb: Int get() = (value shr 32).toInt()
    val alpha: Float get() = ((argb ushr 24) and 0xFF) / 255f
    val red: Float get() = ((argb ushr 16) and 0xFF) / 255f
    val green: Float get() = ((argb ushr 8) and 0xFF) / 255f
    val blue: Float get() = (argb and 0xFF) / 255f
    val colorSpace: ColorSpace get() = ColorSpaces.Srgb

    operator fun component1() = red
    operator fun component2() = green
    operator fun component3() = blue
    operator fun component4() = alpha

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        if (isUnspecified) this else Color(red, green, blue, alpha)

    /**
     * Returns this unchanged whatever colorSpace is asked for, unlike Compose, which converts the
     * colour into it.
     */
    fun convert(colorSpace: ColorSpace): Color = this

    override fun toString() = if (isUnspecified) "Color.Unspecified" else "Color($red, $green, $blue, $alpha, sRGB)"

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
        /** No colour: packed as 16, which no sRGB colour packs to. */
        val Unspecified = Color(16UL)

        fun hsv(hue: Float, saturation: Float, value: Float, alpha: Float = 1f): Color {
            val hsv = floatArrayOf(hue, saturation, value)
            return Color(android.graphics.Color.HSVToColor((alpha * 255).toInt(), hsv))
        }
    }
}

private fun clampByte(f: Float): Int = (f.coerceIn(0f, 1f) * 255f + 0.5f).toInt()

fun Color(color: Int): Color = Color((color.toULong() and 0xFFFFFFFFUL) shl 32)
fun Color(color: Long): Color = Color(color.toInt())
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xFF) shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF))
/**
 * colorSpace is ignored, unlike Compose, which packs the components in the given space.
 */
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f, colorSpace: ColorSpace = ColorSpaces.Srgb): Color =
    Color(clampByte(red), clampByte(green), clampByte(blue), clampByte(alpha))

val Color.isSpecified: Boolean get() = value != 16UL
val Color.isUnspecified: Boolean get() = value == 16UL
inline fun Color.takeOrElse(block: () -> Color): Color = if (isSpecified) this else block()

fun Color.toArgb(): Int = (value shr 32).toInt()

fun Color.luminance(): Float {
    fun lin(c: Float) = if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4).toFloat()
    return (0.2126f * lin(red) + 0.7152f * lin(green) + 0.0722f * lin(blue)).coerceIn(0f, 1f)
}

fun Color.compositeOver(background: Color): Color {
    val fa = alpha
    val ba = background.alpha
    val a = fa + ba * (1f - fa)
    if (a == 0f) return Color.Transparent
    fun ch(f: Float, b: Float) = (f * fa + b * ba * (1f - fa)) / a
    return Color(ch(red, background.red), ch(green, background.green), ch(blue, background.blue), a)
}

/**
 * Interpolates the sRGB components in a straight line, unlike Compose, which interpolates in
 * Oklab. Halfway from red to green gives (0.5, 0.5, 0, 1) here, which packs to bytes 128, 128, 0.
 */
fun lerp(start: Color, stop: Color, fraction: Float): Color {
    fun l(a: Float, b: Float) = a + (b - a) * fraction
    return Color(l(start.red, stop.red), l(start.green, stop.green), l(start.blue, stop.blue), l(start.alpha, stop.alpha))
}

/** A colour given lazily (the lambda-taking overloads of Text and friends). */
fun interface ColorProducer {
    operator fun invoke(): Color
}
