// Stand-in for Compose UI's TextDirection (minified w1.n_2): built boxed by the decompiled Java
// (new w1.n_2(direction)), so a plain class here; TextDirection is an alias of it.
package w1

class n_2(@JvmField val a: Int) {
    val value: Int get() = a
    override fun equals(other: Any?) = other is n_2 && other.a == a
    override fun hashCode() = a
    override fun toString() = when (a) { 1 -> "Ltr"; 2 -> "Rtl"; 3 -> "Content"; 4 -> "ContentOrLtr"; 5 -> "ContentOrRtl"; else -> "Unspecified" }

    companion object {
        @JvmField val Ltr = n_2(1)
        @JvmField val Rtl = n_2(2)
        @JvmField val Content = n_2(3)
        @JvmField val ContentOrLtr = n_2(4)
        @JvmField val ContentOrRtl = n_2(5)
        @JvmField val Unspecified = n_2(Int.MIN_VALUE)
    }
}
