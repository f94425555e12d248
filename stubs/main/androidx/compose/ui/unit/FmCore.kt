// Minimal stand-in for Compose UI's unit types (Dp, TextUnit, DpOffset, DpSize, Constraints), written
// by the foundation/material helper only because they were not there yet; the UI helper's fuller
// versions replace this file.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

inline val Int.dp: Dp get() = Dp(this.toFloat())
inline val Float.dp: Dp get() = Dp(this)
inline val Double.dp: Dp get() = Dp(this.toFloat())
operator fun Float.times(other: Dp) = Dp(this * other.value)
operator fun Int.times(other: Dp) = Dp(this * other.value)
fun min(a: Dp, b: Dp): Dp = if (a <= b) a else b
fun max(a: Dp, b: Dp): Dp = if (a >= b) a else b
val Dp.isSpecified: Boolean get() = !value.isNaN()
fun Dp.coerceAtLeast(minimumValue: Dp): Dp = if (this < minimumValue) minimumValue else this
fun Dp.coerceAtMost(maximumValue: Dp): Dp = if (this > maximumValue) maximumValue else this
fun Dp.coerceIn(minimumValue: Dp, maximumValue: Dp): Dp = coerceAtLeast(minimumValue).coerceAtMost(maximumValue)

@JvmInline
value class DpOffset(val packedValue: Long) {
    val x: Dp get() = Dp(Float.fromBits((packedValue shr 32).toInt()))
    val y: Dp get() = Dp(Float.fromBits(packedValue.toInt()))
    companion object {
        val Zero = DpOffset(0f.dp, 0f.dp)
    }
}

fun DpOffset(x: Dp, y: Dp): DpOffset =
    DpOffset((x.value.toRawBits().toLong() shl 32) or (y.value.toRawBits().toLong() and 0xffffffffL))

@JvmInline
value class DpSize(val packedValue: Long) {
    val width: Dp get() = Dp(Float.fromBits((packedValue shr 32).toInt()))
    val height: Dp get() = Dp(Float.fromBits(packedValue.toInt()))
    companion object {
        val Zero = DpSize(0f.dp, 0f.dp)
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}

fun DpSize(width: Dp, height: Dp): DpSize =
    DpSize((width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xffffffffL))

/** A text size: the value, and whether it is in sp (1), em (2) or unspecified (0). */
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = Float.fromBits(packedValue.toInt())
    val type: Int get() = (packedValue shr 32).toInt()
    val isSp: Boolean get() = type == 1
    val isEm: Boolean get() = type == 2
    val isUnspecified: Boolean get() = type == 0
    operator fun times(other: Float) = pack(type, value * other)
    operator fun div(other: Float) = pack(type, value / other)
    override fun toString() = when (type) { 1 -> "$value.sp"; 2 -> "$value.em"; else -> "Unspecified" }

    companion object {
        val Unspecified = TextUnit(0L)
        internal fun pack(type: Int, v: Float) = TextUnit((type.toLong() shl 32) or (v.toRawBits().toLong() and 0xffffffffL))
    }
}

val TextUnit.isSpecified: Boolean get() = !isUnspecified
val Int.sp: TextUnit get() = TextUnit.pack(1, toFloat())
val Float.sp: TextUnit get() = TextUnit.pack(1, this)
val Double.sp: TextUnit get() = TextUnit.pack(1, toFloat())
val Int.em: TextUnit get() = TextUnit.pack(2, toFloat())
val Float.em: TextUnit get() = TextUnit.pack(2, this)
val Double.em: TextUnit get() = TextUnit.pack(2, toFloat())

/** Layout constraints: min and max width and height, in pixels (Int.MAX_VALUE = unbounded). */
@JvmInline
value class Constraints(val value: Long) {
    val minWidth: Int get() = ((value shr 48) and 0xffff).toInt()
    val minHeight: Int get() = ((value shr 32) and 0xffff).toInt()
    val maxWidth: Int get() = ((value shr 16) and 0xffff).toInt().let { if (it == 0xffff) Infinity else it }
    val maxHeight: Int get() = (value and 0xffff).toInt().let { if (it == 0xffff) Infinity else it }
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity

    companion object {
        const val Infinity = Int.MAX_VALUE
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
    }
}

fun Constraints(minWidth: Int = 0, maxWidth: Int = Constraints.Infinity, minHeight: Int = 0, maxHeight: Int = Constraints.Infinity): Constraints {
    fun c(v: Int) = (if (v == Constraints.Infinity) 0xffff else v.coerceIn(0, 0xfffe)).toLong()
    return Constraints((c(minWidth) shl 48) or (c(minHeight) shl 32) or (c(maxWidth) shl 16) or c(maxHeight))
}
