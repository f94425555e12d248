package app.collections

import app.util.OptionItem

/** Collection builders. */
object CollectionUtils {
    /** A map of the items' keys to their values, in order (a later key replaces an earlier one). */
    @JvmStatic
    fun mapOf(items: Array<OptionItem>): Map<Any?, Any?> = items.associate { it.first to it.second }
}
