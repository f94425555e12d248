/*
 * Sends each tap to action with the page index and the tap position normalized to the input area;
 * a null action disables tap handling.
 */
package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.SubmitCoroutine(action: Function2<Any?, Any?, Any?>?, pageIndex: Int) {
    if (action == null) return
    detectTapGestures(onTap = { offset ->
        action(pageIndex, NormPoint(offset.x / size.width, offset.y / size.height))
    })
}
