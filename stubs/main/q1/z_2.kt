// Stand-in for Compose UI's FontStyle (minified q1.z_2): the decompiled Java builds it boxed
// (new q1.z_2(1) is Italic), so a plain class here; FontStyle is an alias of it.
package q1

class z_2(@JvmField val a: Int) {
    val value: Int get() = a
    override fun equals(other: Any?) = other is z_2 && other.a == a
    override fun hashCode() = a
    override fun toString() = if (a == 1) "Italic" else "Normal"

    companion object {
        @JvmField val Normal = z_2(0)
        @JvmField val Italic = z_2(1)
        fun values(): List<z_2> = listOf(Normal, Italic)
    }
}
