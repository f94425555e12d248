/*
 * Suspend lambda that waits for one frame after another, passing each frame a callback built from
 * stateHolder, owner, the scope and a shared FloatRef. invoke copies the lambda through create,
 * which stores the CoroutineScope, and starts it. The state machine has three entries: label 0 is
 * the first run, label 1 resumes after a frame, and label 2 resumes after the flow wait. Before
 * every suspension the scope, FloatRef and label are saved in fields, so the next resume finds the
 * same objects.
 */
package app.lambdas

import app.coroutines.SuspendLambda
import app.planner.compose.ChangedFlagsKt
import app.planner.content.MutableState
import app.shared.ComposeConstants
import app.ui.ComposeUtils
import com.selvidor.app.feature.planner.PlannerComponents
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.CoroutineScope

class PollStateCoroutine(
    val stateHolder: MutableState,
    val owner: LauncherRegistration,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    var scale: FloatRef? = null
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val scale = PollStateCoroutine(stateHolder, owner, completion)
        scale.scope = value
        return scale
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as PollStateCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val collectFlow: CoroutineScope
        val ref: FloatRef
        val state = COROUTINE_SUSPENDED
        // Resuming after a frame (label 1) starts with the scale check; the other entries wait for a frame first.
        var checkScale: Boolean
        when (label) {
            0 -> {
                PlannerComponents.unwrapFailure(result)
                collectFlow = scope as CoroutineScope
                ref = FloatRef()
                // Only label 0 creates the FloatRef, starting at 1; labels 1 and 2 take the one
                // saved in scale, so their !! relies on that field being set before each
                // suspension.
                ref.element = 1.0f
                checkScale = false
            }
            1 -> {
                ref = scale!!
                collectFlow = scope as CoroutineScope
                PlannerComponents.unwrapFailure(result)
                checkScale = true
            }
            2 -> {
                ref = scale!!
                collectFlow = scope as CoroutineScope
                PlannerComponents.unwrapFailure(result)
                // After the flow wait, the loop skips the zero check and goes straight to the next
                // frame.
                checkScale = false
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            // While the scale is zero, suspend until the observed flow yields a matching value.
            if (checkScale && ref.element == 0.0f) {
                val flow = ChangedFlagsKt.snapshotFlow(ItemLambda(0, collectFlow))
                scope = collectFlow
                scale = ref
                label = 2
                if (PlannerComponents.awaitFirst(flow, EnumHashes(null), this) == state) {
                    return state
                }
            }
            checkScale = true
            // The same FloatRef goes to every frame callback, and it is what the zero check reads
            // after that frame resumes.
            val frame = ComposableLambdaState(stateHolder, owner, ref, collectFlow, 1)
            scope = collectFlow
            scale = ref
            label = 1
            // The frame context element is looked up in this coroutine's own context and verified
            // before every frame wait; the lookup yields null when the context has no such
            // element.
            FramePolicy.verify(context[ComposeConstants.frameContextKey])
            if (ComposeUtils.awaitFrame(frame, this) == state) return state
        }
    }
}
