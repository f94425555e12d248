/*
 * Pointer-input handler that enters an await-pointer-event scope and waits on each event in an
 * endless loop until cancelled.
 */
package com.selvidor.app.feature.planner

import androidx.compose.ui.input.pointer.PointerInputScope

class CollectFlowCoroutine : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            with(StateLoopCollector()) {
                consume()
            }
        }
    }
}
