/*
 * Resets a Boolean state to false two seconds after it runs, but only if the flag was true on
 * entry; a false flag returns at once.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HideFlagAfterDelay(
    private val hideFlag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hideFlag.value) {
            // delay can be cancelled; if the coroutine is cancelled during the wait, the flag
            // stays true.
            delay(2000L)
            hideFlag.value = false
        }
    }
}
