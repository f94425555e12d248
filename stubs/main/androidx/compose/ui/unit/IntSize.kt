// Stand-in for Compose UI's integer geometry units IntSize, IntOffset and IntRect: value classes
// over a long holding two ints, as Java sees them.
package androidx.compose.ui.unit

@JvmInline
value class IntSize(val packedValue: Long) {
    val width: Int get() = unpackInt1(packedValue)
    val height: Int get() = unpackInt2(packedValue)
    operator fun component1() = width
    operator fun component2() = height
    operator fun times(other: Int) = IntSize(width * other, height * other)
    operator fun div(other: Int) = IntSize(width / other, height / other)
    override fun toString() = "$width x $height"

    companion object {
        val Zero = IntSize(0L)
    }
}

fun IntSize(width: Int, height: Int): IntSize = IntSize(packInts(width, height))
val IntSize.center: IntOffset get() = IntOffset(width / 2, height / 2)

@JvmInline
value class IntOffset(val packedValue: Long) {
    val x: Int get() = unpackInt1(packedValue)
    val y: Int get() = unpackInt2(packedValue)
    operator fun component1() = x
    operator fun component2() = y
    fun copy(x: Int = this.x, y: Int = this.y) = IntOffset(x, y)
    operator fun plus(other: IntOffset) = IntOffset(x + other.x, y + other.y)
    operator fun minus(other: IntOffset) = IntOffset(x - other.x, y - other.y)
    operator fun unaryMinus() = IntOffset(-x, -y)
    override fun toString() = "($x, $y)"

    companion object {
        val Zero = IntOffset(0L)
    }
}

fun IntOffset(x: Int, y: Int): IntOffset = IntOffset(packInts(x, y))

data class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width: Int get() = right - left
    val height: Int get() = bottom - top
    val size: IntSize get() = IntSize(width, height)
    val topLeft: IntOffset get() = IntOffset(left, top)

    companion object {
        val Zero = IntRect(0, 0, 0, 0)
    }
}

enum class LayoutDirection : x1.j_2 { Ltr, Rtl }
