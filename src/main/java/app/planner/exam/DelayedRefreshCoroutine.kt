/*
 * Waits five seconds, then calls loadInitial on the host; cancelling the scope during the delay
 * skips the call.
 */
package app.planner.exam

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(val host: ExamSearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(5_000L)
        host.loadInitial()
    }
}
