package app.compose

/** Small number helpers the Java callers name (Kotlin's coerceIn). */
object ComposeUtils {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
