package app.compose

/** Small number helpers the Java callers name (Kotlin's coerceIn, the colour parser's digits). */
object ComposeUtils {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The value of a hexadecimal digit, or -1 when [c] is not one. */
    @JvmStatic
    fun digitOf(c: Char): Int = Character.digit(c, 16)

    /** [radix] when it is one Java's number parsing takes; throws otherwise. */
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range" }
        return radix
    }

    /** A cached composable lambda (composableLambdaInstance(block, tracked, key)). */
    @JvmStatic
    fun createStyle(block: Any, tracked: Boolean, key: Int): app.layout.LayoutNodeApplier =
        androidx.compose.runtime.internal.lambdaInstance(block, tracked, key)
}
