/*
 * Suspend lambda that loops on frame callbacks and hands each frame to a PlannerState owner
 * through a kind 0 PlannerGestureLambda. invoke makes a fresh copy through create, which stores
 * the CoroutineScope argument, and starts it with Unit. invokeSuspend is a label-driven state
 * machine: label 0 is the first entry and label 1 is every resume after awaitFrame. The loop only
 * leaves by returning the suspension marker or by an exception.
 */
package app.lambdas

import app.coroutines.SuspendLambda
import app.ui.ComposeUtils
import com.selvidor.app.feature.planner.PlannerComponents
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class FrameRateCoroutine(
    val owner: PlannerState,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    var label = 0

    var scope: Any? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val lambda = FrameRateCoroutine(owner, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as FrameRateCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val scope: CoroutineScope
        val state = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                PlannerComponents.unwrapFailure(result)
                scope = this.scope as CoroutineScope
            }

            1 -> {
                scope = this.scope as CoroutineScope
                PlannerComponents.unwrapFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Feeds every frame to the owner, reading the current scale before each one.
        while (true) {
            val resolveFontScale = PlannerComponents.resolveFontScale(scope.coroutineContext)
            val holder = PlannerGestureLambda(owner, resolveFontScale)
            // The scope and label are saved before awaiting, so a resume re-enters at label 1 with
            // the same scope; if awaitFrame completes without suspending, the loop just builds the
            // next callback.
            this.scope = scope
            label = 1
            if (ComposeUtils.awaitFrame(holder, this) == state) return state
        }
    }
}
