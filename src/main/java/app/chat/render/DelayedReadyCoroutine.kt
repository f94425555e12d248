package app.chat.render

import com.selvidor.app.feature.planner.PlannerComponents

import common.TaskScope

import app.planner.content.MutableState

class DelayedReadyCoroutine(
    val loaded: MutableState<Boolean>, val timedOut: MutableState<Boolean>
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Waits 4000 ms. loaded is read only after the wait, so a load that finishes earlier
        // prevents the timeout.
        PlannerComponents.delay(4000L)
        // After the wait, mark the timeout unless loading has finished.
        if (!loaded.value) timedOut.value = true
    }
}
