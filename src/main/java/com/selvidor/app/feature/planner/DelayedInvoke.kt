package com.selvidor.app.feature.planner

import kotlinx.coroutines.delay

/** Waits four seconds, then runs [action]. */
internal suspend fun delayedInvoke(action: () -> Unit) {
        // If the calling coroutine is cancelled during the wait, action never runs.
        delay(4000L)
        action()
    }
