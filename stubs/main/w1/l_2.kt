// Stand-in for Compose UI's TextAlign (minified w1.l_2): the decompiled Java builds it boxed
// (new w1.l_2(3) is Center), so it is a plain class here; TextAlign is an alias of it.
package w1

class l_2(@JvmField val a: Int) {
    val value: Int get() = a
    override fun equals(other: Any?) = other is l_2 && other.a == a
    override fun hashCode() = a
    override fun toString() = when (a) { 1 -> "Left"; 2 -> "Right"; 3 -> "Center"; 4 -> "Justify"; 5 -> "Start"; 6 -> "End"; else -> "Unspecified" }

    companion object {
        @JvmField val Left = l_2(1)
        @JvmField val Right = l_2(2)
        @JvmField val Center = l_2(3)
        @JvmField val Justify = l_2(4)
        @JvmField val Start = l_2(5)
        @JvmField val End = l_2(6)
        @JvmField val Unspecified = l_2(Int.MIN_VALUE)
        fun values(): List<l_2> = listOf(Left, Right, Center, Justify, Start, End)
    }
}
