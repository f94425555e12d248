// Stand-in for Compose foundation's TapGestureDetectorKt under a re-homed minified name
// (app.ui.content.v2_2): d = detectTapGestures with defaults.
package app.ui.content

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object v2_2 {
    /** detectTapGestures(onLongPress, onPress, onTap): bit 1 / 2 / 3 of mask = that handler not passed (bit 0 = onDoubleTap, never passed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun d(scope: Any?, onLongPress: Any?, onPress: Any?, onTap: Any?, mask: Int) {
        val longPress = if (mask and 2 != 0) null else onLongPress as ((Offset) -> Unit)?
        val tap = if (mask and 8 != 0) null else onTap as ((Offset) -> Unit)?
        (scope as PointerInputScope).detectTapGestures(onLongPress = longPress, onTap = tap)
    }
}
