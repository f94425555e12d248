/*
 * Suspend effect that calls CursorStore.jumpTo with position 0 every time it runs, with no
 * condition.
 */
package com.selvidor.app.feature.chat

import cursor.CursorStore
import kotlinx.coroutines.CoroutineScope

class ChatRefreshEffect(
    @JvmField val store: CursorStore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        CursorStore.jumpTo(store, 0)
    }
}
