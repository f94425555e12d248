// Stand-in for Compose UI's AnnotatedString (minified l1.e_2, which the decompiled Java builds):
// a text with style ranges. AnnotatedString is an alias of it.
package l1

import androidx.compose.ui.text.ParagraphStyle

class e_2(
    @JvmField val a: String,
    val spanStyles: List<Range<x>> = emptyList(),
    val paragraphStyles: List<Range<ParagraphStyle>> = emptyList(),
) : CharSequence, app.compose.lambdas.AnnotatedText {

    /** The decompiled constructor: text, span styles, default mask (bit 1 set: no span styles). */
    constructor(text: String, spanStyles: List<Range<x>>?, mask: Int) :
        this(text, if (mask and 2 != 0) emptyList() else spanStyles ?: emptyList(), emptyList())

    val text: String get() = a
    val annotations: List<Range<out Any>> get() = stringAnnotations

    internal var stringAnnotations: List<Range<String>> = emptyList()

    override val length: Int get() = a.length
    override fun get(index: Int): Char = a[index]
    /**
     * String annotations are not carried into the slice, unlike Compose's subSequence, which keeps
     * them clipped.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): e_2 = e_2(
        a.substring(startIndex, endIndex),
        spanStyles.mapNotNull { it.clip(startIndex, endIndex) },
        paragraphStyles.mapNotNull { it.clip(startIndex, endIndex) },
    )

    fun subSequence(range: androidx.compose.ui.text.TextRange): e_2 = subSequence(range.min, range.max)

    operator fun plus(other: e_2): e_2 = c_2().apply { append(this@e_2); append(other) }.toAnnotatedString()

    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        stringAnnotations.filter { it.tag == tag && it.start <= end && it.end >= start }

    fun getStringAnnotations(start: Int, end: Int): List<Range<String>> =
        stringAnnotations.filter { it.start <= end && it.end >= start }

    /**
     * String annotations take no part in equality here, unlike Compose's AnnotatedString.
     */
    override fun equals(other: Any?) = other is e_2 && other.a == a && other.spanStyles == spanStyles &&
        other.paragraphStyles == paragraphStyles
    override fun hashCode() = a.hashCode() * 31 + spanStyles.hashCode()
    override fun toString() = a

    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "") {
        internal fun clip(from: Int, to: Int): Range<T>? {
            val s = maxOf(start, from)
            val e = minOf(end, to)
            return if (s > e) null else Range(item, s - from, e - from, tag)
        }
    }

    companion object {
        /** AnnotatedString.Builder(), reached through the alias. */
        fun Builder(): c_2 = c_2()
        fun Builder(text: String): c_2 = c_2().apply { append(text) }
    }
}
