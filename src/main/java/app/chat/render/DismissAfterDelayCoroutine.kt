/*
 * Waits 4600 when state holds a value, then sets visibleState false. A null state returns at once
 * and leaves visibleState alone.
 */
package app.chat.render

import app.ui.progress.ProgressState
import com.selvidor.app.feature.planner.PlannerComponents

suspend fun dismissAfterDelay(
    state: b0.i1_2<ProgressState?>,
    visibleState: b0.i1_2<Boolean>,
) {
    if (state.value != null) {
        PlannerComponents.delay(4600L)
        visibleState.value = false
    }
}
