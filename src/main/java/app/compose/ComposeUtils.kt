package app.compose

/** Number helpers the colour parser uses. */
object ComposeUtils {
    /** The value of a hexadecimal digit, or -1 when [c] is not one. */
    @JvmStatic
    fun digitOf(c: Char): Int = Character.digit(c, 16)

    /** [radix] when it is one Java's number parsing takes; throws otherwise. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range" }
        return radix
    }
}
