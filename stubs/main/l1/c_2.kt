// Stand-in for Compose UI's AnnotatedString.Builder (minified l1.c_2): b is append, e pushStyle,
// d pop, f toAnnotatedString.
package l1

import androidx.compose.ui.text.ParagraphStyle

class c_2(capacity: Int = 16) : Appendable {
    private val text = StringBuilder(capacity)
    private val spans = mutableListOf<e_2.Range<x>>()
    private val paragraphs = mutableListOf<e_2.Range<ParagraphStyle>>()
    private val annotations = mutableListOf<e_2.Range<String>>()

    private class Open(val item: Any, val start: Int, val tag: String = "")
    private val stack = mutableListOf<Open>()

    val length: Int get() = text.length

    override fun append(value: CharSequence?): c_2 {
        if (value is e_2) append(value) else text.append(value)
        return this
    }

    override fun append(value: CharSequence?, startIndex: Int, endIndex: Int): c_2 {
        append(value?.subSequence(startIndex, endIndex))
        return this
    }

    override fun append(value: Char): c_2 {
        text.append(value)
        return this
    }

    fun append(text: String) {
        this.text.append(text)
    }

    fun append(text: e_2) {
        val offset = this.text.length
        this.text.append(text.a)
        text.spanStyles.forEach { spans.add(e_2.Range(it.item, it.start + offset, it.end + offset)) }
        text.paragraphStyles.forEach { paragraphs.add(e_2.Range(it.item, it.start + offset, it.end + offset)) }
        text.stringAnnotations.forEach { annotations.add(e_2.Range(it.item, it.start + offset, it.end + offset, it.tag)) }
    }

    fun addStyle(style: x, start: Int, end: Int) {
        spans.add(e_2.Range(style, start, end))
    }

    fun addStyle(style: ParagraphStyle, start: Int, end: Int) {
        paragraphs.add(e_2.Range(style, start, end))
    }

    fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {
        annotations.add(e_2.Range(annotation, start, end, tag))
    }

    fun pushStyle(style: x): Int {
        stack.add(Open(style, text.length))
        return stack.size - 1
    }

    fun pushStyle(style: ParagraphStyle): Int {
        stack.add(Open(style, text.length))
        return stack.size - 1
    }

    fun pushStringAnnotation(tag: String, annotation: String): Int {
        stack.add(Open(annotation, text.length, tag))
        return stack.size - 1
    }

    /** Closes the innermost open style. */
    fun pop() {
        // An empty stack throws IndexOutOfBoundsException here, unlike Compose's pop, which fails
        // a check with IllegalStateException.
        val open = stack.removeAt(stack.size - 1)
        close(open)
    }

    /** Closes every style opened at or after [index]. */
    fun pop(index: Int) {
        // An index at or past the stack size does nothing here, where Compose throws.
        while (stack.size > index) pop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun close(open: Open) {
        val end = text.length
        when (val item = open.item) {
            is x -> spans.add(e_2.Range(item, open.start, end))
            is ParagraphStyle -> paragraphs.add(e_2.Range(item, open.start, end))
            is String -> annotations.add(e_2.Range(item, open.start, end, open.tag))
        }
    }

    fun toAnnotatedString(): e_2 {
        // Only open span styles are closed at the end here. Open paragraph styles and string
        // annotations are dropped, which Compose extends to the end of the text.
        val openSpans = stack.filter { it.item is x }.map { e_2.Range(it.item as x, it.start, text.length) }
        val result = e_2(text.toString(), spans + openSpans, paragraphs.toList())
        result.stringAnnotations = annotations.toList()
        return result
    }

    // The minified spellings.
    fun b(text: String) = append(text)
    fun e(style: x): Int = pushStyle(style)
    fun d(index: Int) = pop(index)
    fun f(): e_2 = toAnnotatedString()
}
