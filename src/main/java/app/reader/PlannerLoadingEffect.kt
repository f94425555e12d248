/*
 * Turns the zoom MutableState into a snapshotFlow for a produceState scope, skipping repeated
 * values and publishing a value only after no new one arrives for 140 ms.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/** Publishes the zoom level once it has stayed unchanged for 140 ms. */
@OptIn(FlowPreview::class)
class PlannerLoadingEffect(
    val zoomState: MutableState<Float>
) : suspend (ProduceStateScope<Float>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Float>) {
        // The collection never ends on its own; it stops when the produceState coroutine is
        // cancelled.
        snapshotFlow { zoomState.value }
            .distinctUntilChanged()
            .debounce(140L)
            .collect { scope.value = it }
    }
}
