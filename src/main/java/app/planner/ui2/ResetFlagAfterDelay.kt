/*
 * Waits 1.5 seconds and then sets flag to false, but only when PlannerKeyHolder.isFlagSet returns
 * true.
 */
package app.planner.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetFlagAfterDelay(flag: MutableState<Boolean>) {
    if (PlannerKeyHolder.isFlagSet(flag)) {
        delay(1500L)
        flag.value = false
    }
}
