// Stand-in for Compose's Offset in its boxed form under the minified name q0.c_2: a = the packed
// value; d(offset) = its y; b, c = Offset.Zero, Offset.Infinite; e(offset, delta) = offset - delta.
package q0

import androidx.compose.ui.geometry.Offset

class c_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is c_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = Offset(a).toString()

    companion object {
        /** Offset.Zero. */
        val b: Offset get() = Offset.Zero

        /** Offset.Infinite. */
        val c: Offset get() = Offset.Infinite

        @JvmStatic
        fun d(packed: Long): Float = Offset(packed).y

        @JvmStatic
        fun e(offset: Long, delta: Long): Long = (Offset(offset) - Offset(delta)).packedValue
    }
}
