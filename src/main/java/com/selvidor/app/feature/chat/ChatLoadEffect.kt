/*
 * Suspend effect that calls CursorStore.moveTo with position 0, but only if the boolean state
 * reads true at the moment it runs.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.State
import cursor.CursorStore
import kotlinx.coroutines.CoroutineScope

class ChatLoadEffect(
    @JvmField val store: CursorStore,
    @JvmField val expandedFlow: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val flow: State<Boolean> = expandedFlow
        if (flow.value) {
            CursorStore.moveTo(store, 0)
        }
    }
}
