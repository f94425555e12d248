package app.text

/** String helpers the colour parser uses. */
object StringUtils {
    /** [text] without surrounding whitespace. */
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    /** Whether [text] holds [c]. */
    @JvmStatic
    fun containsChar(text: String, c: Char): Boolean = text.indexOf(c) >= 0
}
