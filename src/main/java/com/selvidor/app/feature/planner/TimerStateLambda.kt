package com.selvidor.app.feature.planner

import kotlin.jvm.internal.Lambda

/** Pauses (variant 0) or resumes (any other variant) an active timer state, using the view model's clock. */
class TimerStateLambda(
    val viewModel: SessionPlannerViewModel,
    val variant: Int,
) : Lambda<PomodoroState>(1), Function1<PomodoroState, PomodoroState> {
    override fun invoke(state: PomodoroState): PomodoroState {
        return when (variant) {
            0 -> {
                val now = viewModel.clock()
                // Pausing freezes the seconds left at now. A paused or inactive state is returned
                // unchanged.
                if (state.running && state.isActive()) state.copy(pausedSec = state.remainingSec(now), running = false) else state
            }
            else -> {
                val now = viewModel.clock()
                // Resuming sets a new end from now. For example, 90 seconds left at now 1000 gives
                // endsAtMillis 91000.
                if (!state.running && state.isActive()) state.copy(endsAtMs = state.pausedSec * 1000L + now, running = true) else state
            }
        }
    }
}
