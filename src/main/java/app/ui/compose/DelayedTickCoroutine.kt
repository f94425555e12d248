/*
 * Increments counterState after each 1000L delay, as long as running was true at launch.
 */
package app.ui.compose

import androidx.compose.runtime.MutableIntState
import com.selvidor.app.feature.planner.PlannerComponents

class DelayedTickCoroutine(
    val running: Boolean,
    val counterState: MutableIntState,
) {
    suspend operator fun invoke() {
        if (!running) return

        // Initial delay before first tick
        PlannerComponents.delay(1000L)

        // running never changes here, so only cancellation ends this loop.
        while (true) {
            counterState.intValue++

            if (!running) break
            PlannerComponents.delay(1000L)
        }
    }
}
