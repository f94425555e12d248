package app.flow

import com.selvidor.app.feature.chat.ChatStreamCollector
import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect creates a new previousKey, so separate collections share no state.
 */
class CollectOnceFlow(
    val source: Flow<Any?>,
) : Flow<Any?> {
    /**
     * The identity transform means elements are themselves the comparison key.
     */
    val transform: (Any?) -> Any? = { it }
    /**
     * Equality uses ==, so equal but distinct objects count as unchanged.
     */
    val equivalence: (Any?, Any?) -> Boolean = { old, new -> old == new }

    override suspend fun collect(target: FlowCollector<Any?>) {
        // Starts with the marker value so that the first element is always passed on
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = PlannerComposables.value
        source.collect(ChatStreamCollector(this, previousKey, target, 1))
    }
}
