package app.common

/** Small value helpers the chat's reveal animation calls. */
object ResultUtils {
    /** [value] kept within [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
