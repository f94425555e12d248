/*
 * Emits the value held in resultRef, with the marker value turned into null, then clears the
 * reference.
 */
package app.flow

import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ValueCollectCoroutine(
    val resultRef: Ref.ObjectRef<Any?>,
    val collector: FlowCollector<Any?>,
) {
    suspend operator fun invoke() {
        val actual = resultRef.element
        collector.emit(if (actual === PlannerComposables.value) null else actual)
        // Cleared after emitting, so the value is not kept.
        resultRef.element = null
    }
}
