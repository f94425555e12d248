package app.chat.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The display-maths view's effect (a LaunchedEffect keyed on the formula): when the view has not
 * reported the formula drawn within 4 s, [showFallback] turns on and the formula shows as text.
 */
class MathStateEffect(val rendered: b0.i1_2<Boolean>, val showFallback: b0.i1_2<Boolean>, continuation: Any?) : v6.e_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        kotlinx.coroutines.delay(4000L)
        if (!rendered.value) showFallback.value = true
    }
}
