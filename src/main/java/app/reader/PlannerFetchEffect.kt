package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input that runs [onGesture] on a tap or a long press. */
class PlannerFetchEffect(
    val onGesture: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // No double-tap handler is given, so taps fire without waiting for a second tap.
        scope.detectTapGestures(
            onLongPress = { onGesture() },
            onTap = { onGesture() }
        )
    }
}
