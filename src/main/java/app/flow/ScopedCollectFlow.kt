/*
 * Wraps one stored payload as a cold Flow whose collect behaves by mode: 0 emits the payload
 * itself, 1 runs it as a block on a FlowCollector, and any other mode runs it as a block in its
 * own coroutine scope. Each collect call repeats this work on the given collector.
 */
package app.flow

import com.selvidor.app.feature.planner.PlannerComposables
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FlowCoroutine
import kotlinx.coroutines.flow.internal.SafeCollector

class ScopedCollectFlow private constructor(
    val mode: Int,
    val payload: Any?,
) : Flow<Any?> {

    constructor(mode: Int, payload: Serializable) : this(mode, payload as Any?)

    /**
     * Fixes mode 1, so the block is always run through a SafeCollector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(1, block)

    override suspend fun collect(target: FlowCollector<Any?>) {
        when (mode) {
            0 -> target.emit(payload)

            1 -> {
                val context = coroutineContext
                PlannerComposables.checkContext(context)
                val safeCollector = SafeCollector(target, context)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (payload as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even if the block throws, so the SafeCollector releases its intercepted
                    // continuation.
                    safeCollector.releaseIntercepted()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = payload as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
                // Runs the block in its own scope, started undispatched in the caller's context
                suspendCoroutineUninterceptedOrReturn { continuation ->
                    val scope = FlowCoroutine(continuation.context, continuation)
                    // Whatever startUndispatched returns becomes the result of this suspension, so
                    // collect ends when the scope does.
                    PlannerComposables.startUndispatched(scope, scope) { block(this, target) }
                }
            }
        }
    }
}
