/*
 * If flagState is true, waits 1600 and sets it back to false. A false flag returns at once.
 */
package app.chat.render

import com.selvidor.app.feature.planner.PlannerComponents

suspend fun resetFlagAfterDelay(flagState: b0.i1_2<Boolean>) {
    if (flagState.value) {
        PlannerComponents.delay(1600L)
        flagState.value = false
    }
}
