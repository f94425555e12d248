package app.planner.ui2

import androidx.compose.runtime.MutableState

/** Small state readers of the plans and payment composables (an R8-merged holder). */
object PlannerKeyHolder {
    /** Whether [flag] is set (a copied-value flag waiting to be cleared). */
    @JvmStatic
    fun isFlagSet(flag: MutableState<Boolean>): Boolean = flag.value
}
