package app.chat.render

import com.selvidor.app.feature.planner.PlannerComponents

import common.TaskScope

import app.planner.content.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DelayedReadyCoroutine(
    val loaded: MutableState<Boolean>, val timedOut: MutableState<Boolean>
) : v6.e_2<Any?, Any?, Any?> {
    /** As the inline-maths view builds it: its two states, and the continuation slot (unused). */
    @Suppress("UNCHECKED_CAST")
    constructor(loaded: b0.i1_2<Boolean>, timedOut: b0.i1_2<Boolean>, continuation: Any?) :
        this(loaded as MutableState<Boolean>, timedOut as MutableState<Boolean>)

    /** Runs as the LaunchedEffect body: the scope, then the effect's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { invoke(scope as TaskScope) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun invoke(scope: TaskScope) {
        // Waits 4000 ms. loaded is read only after the wait, so a load that finishes earlier
        // prevents the timeout.
        PlannerComponents.delay(4000L)
        // After the wait, mark the timeout unless loading has finished.
        if (!loaded.value) timedOut.value = true
    }
}
