// Stand-in for Compose UI's unit types Dp, DpSize and DpOffset (Android's Compose is not served as
// jars): value classes, so that Java sees a Dp as a float and a DpSize/DpOffset as a long.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override operator fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (isUnspecified) "Dp.Unspecified" else "$value.dp"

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
operator fun Double.times(other: Dp) = Dp(this.toFloat() * other.value)

inline val Dp.isSpecified: Boolean get() = !value.isNaN()
inline val Dp.isUnspecified: Boolean get() = value.isNaN()
inline val Dp.isFinite: Boolean get() = value != Float.POSITIVE_INFINITY
inline fun Dp.takeOrElse(block: () -> Dp): Dp = if (isSpecified) this else block()

fun max(a: Dp, b: Dp): Dp = Dp(maxOf(a.value, b.value))
fun min(a: Dp, b: Dp): Dp = Dp(minOf(a.value, b.value))
fun Dp.coerceAtLeast(minimumValue: Dp): Dp = Dp(value.coerceAtLeast(minimumValue.value))
fun Dp.coerceAtMost(maximumValue: Dp): Dp = Dp(value.coerceAtMost(maximumValue.value))
fun Dp.coerceIn(minimumValue: Dp, maximumValue: Dp): Dp = Dp(value.coerceIn(minimumValue.value, maximumValue.value))
fun lerp(start: Dp, stop: Dp, fraction: Float): Dp = Dp(start.value + (stop.value - start.value) * fraction)

internal fun packFloats(a: Float, b: Float): Long =
    (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
internal fun unpackFloat1(v: Long): Float = Float.fromBits((v ushr 32).toInt())
internal fun unpackFloat2(v: Long): Float = Float.fromBits((v and 0xFFFFFFFFL).toInt())
internal fun packInts(a: Int, b: Int): Long = (a.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFL)
internal fun unpackInt1(v: Long): Int = (v ushr 32).toInt()
internal fun unpackInt2(v: Long): Int = (v and 0xFFFFFFFFL).toInt()

@JvmInline
value class DpSize(val packedValue: Long) {
    // The width and height of DpSize.Unspecified give NaN Dps here, where Compose throws
    // IllegalStateException for an unspecified DpSize.
    val width: Dp get() = Dp(unpackFloat1(packedValue))
    val height: Dp get() = Dp(unpackFloat2(packedValue))
    operator fun component1() = width
    operator fun component2() = height
    fun copy(width: Dp = this.width, height: Dp = this.height) = DpSize(width, height)
    // For Unspecified this prints "Dp.Unspecified x Dp.Unspecified", where Compose prints
    // "DpSize.Unspecified".
    override fun toString() = "$width x $height"

    companion object {
        val Zero = DpSize(0.dp, 0.dp)
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}

fun DpSize(width: Dp, height: Dp): DpSize = DpSize(packFloats(width.value, height.value))

@JvmInline
value class DpOffset(val packedValue: Long) {
    // The x and y of DpOffset.Unspecified give NaN Dps here, where Compose throws
    // IllegalStateException; toString likewise prints both NaN Dps instead of
    // "DpOffset.Unspecified".
    val x: Dp get() = Dp(unpackFloat1(packedValue))
    val y: Dp get() = Dp(unpackFloat2(packedValue))
    fun copy(x: Dp = this.x, y: Dp = this.y) = DpOffset(x, y)
    operator fun plus(other: DpOffset) = DpOffset(x + other.x, y + other.y)
    operator fun minus(other: DpOffset) = DpOffset(x - other.x, y - other.y)
    override fun toString() = "($x, $y)"

    companion object {
        val Zero = DpOffset(0.dp, 0.dp)
        val Unspecified = DpOffset(Dp.Unspecified, Dp.Unspecified)
    }
}

fun DpOffset(x: Dp, y: Dp): DpOffset = DpOffset(packFloats(x.value, y.value))
