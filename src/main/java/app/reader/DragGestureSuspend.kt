/*
 * Runs the pinch-zoom handler again for each gesture in the pointer input scope, and every run
 * shares the same Viewport state and screen size.
 */
package app.reader

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs the pinch-to-zoom handling for every gesture.
 */
suspend fun DragGestureSuspend(scope: PointerInputScope, offsetState: MutableState<Viewport>, screenW: Float, screenH: Float) {
    scope.awaitEachGesture {
        DragBoundsSuspend(this, offsetState, screenW, screenH)
    }
}
