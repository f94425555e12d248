package app.planner.compose

/** Text restart helpers (an R8-merged holder). */
object TextUtils {
    /** The changed flags a restarted text composable is called with. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
