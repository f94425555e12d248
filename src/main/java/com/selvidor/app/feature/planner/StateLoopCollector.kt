package com.selvidor.app.feature.planner

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class StateLoopCollector {

    /** Keeps awaiting pointer events for as long as the pointer input lives. */
    suspend fun AwaitPointerEventScope.consume() {
        // This never returns normally. It ends only when the coroutine is cancelled and
        // awaitPointerEvent throws.
        while (true) {
            awaitPointerEvent()
        }
    }
}
