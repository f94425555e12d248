// Stand-in for Compose UI's unit types under their minified names (package x1), as the decompiled
// code uses them: Density (b_2: N = Dp to px, r0 = px to Dp, K = Size to DpSize), the boxed Dp
// (d_2, m = value), DpSize (f_2), IntSize (i_2), Constraints (a_2) and LayoutDirection (j_2).
package x1

import androidx.compose.ui.unit.Constraints

interface b_2 {
    val density: Float

    /** Dp to px. */
    fun N(dp: Float): Float = dp * density

    /** px to Dp. */
    fun r0(px: Float): Float = px / density
    fun r0(px: Int): Float = px / density

    /** A packed Size in px to a packed DpSize. */
    fun K(size: Long): Long {
        val w = Float.fromBits((size ushr 32).toInt()) / density
        val h = Float.fromBits((size and 0xFFFFFFFFL).toInt()) / density
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

interface j_2

open class d_2(@JvmField val m: Float) : Comparable<d_2> {
    constructor(value: Int) : this(value.toFloat())
    override operator fun compareTo(other: d_2): Int = m.compareTo(other.m)
    override fun equals(other: Any?) = other is d_2 && other.m == m
    override fun hashCode() = m.hashCode()
    override fun toString() = "$m.dp"
}

class f_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is f_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun a(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}

class i_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is i_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
    }
}

class a_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is a_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmStatic fun j(c: Long): Int = Constraints(c).minWidth
        @JvmStatic fun h(c: Long): Int = Constraints(c).maxWidth
        @JvmStatic fun i(c: Long): Int = Constraints(c).minHeight
        @JvmStatic fun g(c: Long): Int = Constraints(c).maxHeight
        @JvmStatic fun d(c: Long): Boolean = Constraints(c).hasBoundedWidth
        @JvmStatic fun c(c: Long): Boolean = Constraints(c).hasBoundedHeight
    }
}
