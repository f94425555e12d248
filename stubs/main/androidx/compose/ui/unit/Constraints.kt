// Stand-in for Compose UI's Constraints: a value class over a long (so Java sees a long) holding
// four 16-bit fields: min/max width, min/max height; 0xFFFF stands for Infinity.
package androidx.compose.ui.unit

@JvmInline
value class Constraints(val value: Long) {
    private fun field(i: Int): Int {
        val v = ((value ushr (16 * i)) and 0xFFFFL).toInt()
        return if (v == 0xFFFF) Infinity else v
    }

    val minWidth: Int get() = field(3)
    val maxWidth: Int get() = field(2)
    val minHeight: Int get() = field(1)
    val maxHeight: Int get() = field(0)
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity
    val hasFixedWidth: Boolean get() = minWidth == maxWidth
    val hasFixedHeight: Boolean get() = minHeight == maxHeight
    val isZero: Boolean get() = maxWidth == 0 || maxHeight == 0

    fun copy(
        minWidth: Int = this.minWidth,
        maxWidth: Int = this.maxWidth,
        minHeight: Int = this.minHeight,
        maxHeight: Int = this.maxHeight,
    ) = Constraints(minWidth, maxWidth, minHeight, maxHeight)

    override fun toString() = "Constraints(minWidth = $minWidth, maxWidth = $maxWidth, minHeight = $minHeight, maxHeight = $maxHeight)"

    companion object {
        const val Infinity = Int.MAX_VALUE
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
        fun fixedWidth(width: Int) = Constraints(width, width, 0, Infinity)
        fun fixedHeight(height: Int) = Constraints(0, Infinity, height, height)
    }
}

/**
 * Sizes out of range are clamped here rather than rejected: a negative side becomes 0 and 70000
 * becomes 65534 (0xFFFE), and only Int.MAX_VALUE maps to the Infinity mark; Compose throws for
 * negative or unrepresentable sizes.
 */
private fun enc(v: Int): Long = if (v == Constraints.Infinity) 0xFFFFL else v.coerceIn(0, 0xFFFE).toLong()

fun Constraints(minWidth: Int = 0, maxWidth: Int = Constraints.Infinity, minHeight: Int = 0, maxHeight: Int = Constraints.Infinity): Constraints =
    Constraints((enc(minWidth) shl 48) or (enc(maxWidth) shl 32) or (enc(minHeight) shl 16) or enc(maxHeight))

fun Constraints.constrain(size: IntSize): IntSize =
    IntSize(size.width.coerceIn(minWidth, maxWidth), size.height.coerceIn(minHeight, maxHeight))
fun Constraints.constrainWidth(width: Int): Int = width.coerceIn(minWidth, maxWidth)
fun Constraints.constrainHeight(height: Int): Int = height.coerceIn(minHeight, maxHeight)
fun Constraints.offset(horizontal: Int = 0, vertical: Int = 0): Constraints = Constraints(
    (minWidth + horizontal).coerceAtLeast(0),
    if (maxWidth == Constraints.Infinity) maxWidth else (maxWidth + horizontal).coerceAtLeast(0),
    (minHeight + vertical).coerceAtLeast(0),
    if (maxHeight == Constraints.Infinity) maxHeight else (maxHeight + vertical).coerceAtLeast(0),
)
