/*
 * Adds one second to the owner's elapsed time each second while the phase is WORKING. It stops
 * when the phase changes or the scope is cancelled.
 */
package app.diagram

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.isActive

internal class StatePollingJob(private val owner: GenerationViewModel) {
    suspend fun CoroutineScope.poll() {
        while (isActive) {
            if (owner.uiState.value.phase != GenerationPhase.WORKING) break
            delay(1_000L)
            owner.uiState.updateAndGet { s: GenerationUiState ->
                if (s.phase == GenerationPhase.WORKING) s.copy(elapsedSeconds = s.elapsedSeconds + 1) else s
            }
        }
    }
}
