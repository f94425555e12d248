// Stand-in for Compose UI's UrlAnnotation (minified l1.h0_2): a URL attached to a range of an
// annotated string, as the text savers restore it.
package l1

class h0_2(@JvmField val a: String) {
    val url: String get() = a
    override fun equals(other: Any?) = other is h0_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "UrlAnnotation(url=$a)"
}
