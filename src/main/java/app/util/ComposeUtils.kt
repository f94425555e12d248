package app.util

/** Number helpers the preflight predicates use. */
object ComposeUtils {
    /** A plan's cap as an Int; a missing cap means none, so it counts as the largest value. */
    @JvmStatic
    fun toIntValue(value: Int?): Int = value ?: Int.MAX_VALUE
}
