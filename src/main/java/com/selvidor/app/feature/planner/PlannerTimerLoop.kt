package com.selvidor.app.feature.planner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Ticks the day's timer every 250 ms while it is active, moving a finished phase into its
 * rest window (phase 3) or ending it (phase 4), and publishes the remaining time and progress.
 */
internal class PlannerTimerLoop(private val vm: SessionPlannerViewModel) {
    /**
     * Stops when the scope ends, when the state is no longer day content, or after the timer goes
     * inactive. On a normal exit pollJob is cleared, but a cancellation thrown from delay skips
     * that.
     */
    suspend fun run(scope: CoroutineScope) {
        var state = vm.uiState
        while (scope.isActive) {
            val cur = state.value as? PlannerDayContent ?: break
            val now = vm.clock()
            val fired = cur.timer
            var t = fired
            // A running phase that has run out goes into its rest window, or ends if there is none.
            if (t.running && t.isActive && now >= t.endsAtMs) {
                t =
                    if (t.phase != 3 && t.restSec > 0) {
                        // The rest window is timed from the phase's end, not from now. For
                        // example, endsAtMs 10_000 with restSec 30 gives revEnd 40_000, so a late
                        // tick keeps the schedule.
                        val revEnd = t.endsAtMs + t.restSec * 1000L
                        // If the tick is so late that the rest window has also passed, it goes
                        // straight to phase 4.
                        if (now >= revEnd) {
                            t.copy(
                                phase = 4,
                                pausedSec = 0,
                                running = false,
                            )
                        } else {
                            t.copy(
                                phase = 3,
                                totalSec = t.restSec,
                                endsAtMs = revEnd,
                                pausedSec = t.restSec,
                            )
                        }
                    } else {
                        t.copy(
                            phase = 4,
                            pausedSec = 0,
                            running = false,
                        )
                    }
            }
            // This compares against the timer from before this tick's change, so it is true only
            // on the tick that leaves phase 2.
            val leftPhaseTwo = fired.phase == 2 && t.phase != 2
            state.value =
                cur.copy(
                    timer = t,
                    remainingSec = t.remainingSec(now),
                    timerProgress = t.progress(now),
                )

            if (leftPhaseTwo) t.blockId?.let { vm.startBlock(it) }
            // Entering the rest window loads the break for the current session.
            if (fired.phase != 3 && t.phase == 3) {
                // The session id is read back after the write above, which leaves day unchanged.
                val sessionId = (state.value as? PlannerDayContent)?.day?.sessionId
                if (sessionId != null) {
                    vm.viewModelScope.launch { vm.loadBreak(sessionId) }
                }
            }
            // The final state is published before the loop stops, so the end state is shown.
            if (!t.isActive) break
            delay(250L)
        }
        vm.pollJob = null
    }
}
