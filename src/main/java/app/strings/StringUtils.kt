package app.strings

/** String helpers the text layout constants use. */
object StringUtils {
    /** [text] written [count] times in a row. */
    @JvmStatic
    fun repeat(text: String, count: Int): String = text.repeat(count)
}
