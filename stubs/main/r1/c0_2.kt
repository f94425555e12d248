// Stand-in for Compose UI's TextFieldValue (minified r1.c0_2): a = the text, b = the selection (a
// packed TextRange). TextFieldValue is an alias of it.
package r1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.coerceIn

class c0_2(
    @JvmField val a: AnnotatedString,
    selection: TextRange = TextRange.Zero,
    composition: TextRange? = null,
) {
    @JvmField val b: Long = selection.coerceIn(0, a.length).packedValue
    private val compositionRange: TextRange? = composition?.coerceIn(0, a.length)

    constructor(text: String = "", selection: TextRange = TextRange.Zero, composition: TextRange? = null) :
        this(AnnotatedString(text), selection, composition)

    val annotatedString: AnnotatedString get() = a
    val text: String get() = a.text
    val selection: TextRange get() = TextRange(b)
    val composition: TextRange? get() = compositionRange

    fun copy(annotatedString: AnnotatedString = this.a, selection: TextRange = this.selection, composition: TextRange? = this.composition) =
        c0_2(annotatedString, selection, composition)

    fun copy(text: String, selection: TextRange = this.selection, composition: TextRange? = this.composition) =
        c0_2(AnnotatedString(text), selection, composition)

    override fun equals(other: Any?) = other is c0_2 && other.a == a && other.b == b && other.compositionRange == compositionRange
    /**
     * The hash leaves out the composition range, unlike Compose's TextFieldValue, which mixes it
     * in; values that differ only in composition share a hash.
     */
    override fun hashCode() = a.hashCode() * 31 + b.hashCode()
    override fun toString() = "TextFieldValue(text='${a.text}', selection=$selection, composition=$composition)"

    companion object {
        /** Saves a value as [text, selection]. */
        val Saver = object {
            // Only the plain text and selection are saved, so spans and styles are lost on
            // restore, unlike Compose's Saver, which saves the whole annotated string.
            fun save(value: c0_2): Any = listOf(value.text, listOf(value.selection.start, value.selection.end))
            fun restore(value: Any): c0_2? {
                val list = value as? List<*> ?: return null
                val sel = list[1] as List<*>
                return c0_2(list[0] as String, TextRange(sel[0] as Int, sel[1] as Int))
            }
        }
    }
}
