/*
 * Turns one touch gesture into pinch-zoom updates of a shared Viewport state. After the first down
 * it reads pointer events in a loop. While two or more fingers are pressed, their zoom, pan and
 * centroid update the state, and changes that moved are consumed. The loop ends once no pointer is
 * pressed.
 */
package app.reader

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Handles one pinch gesture: scales the viewport between 1x and 5x around the centroid
 * and keeps the offsets within the zoomed content bounds.
 */
suspend fun DragBoundsSuspend(scope: AwaitPointerEventScope, offsetState: MutableState<Viewport>, screenW: Float, screenH: Float) {
    // With requireUnconsumed false, a down that another handler already consumed still starts the
    // gesture.
    scope.awaitFirstDown(requireUnconsumed = false)
    // Soporte multi-touch (pinch-to-zoom)
    var event = scope.awaitPointerEvent()
    while (true) {
        val pointers = event.changes
        val fingerCount = pointers.count { it.pressed }

        if (fingerCount >= 2) {
            val zoomChange = event.calculateZoom()
            val pan = event.calculatePan()
            val centroid = event.calculateCentroid(useCurrent = true)
            if (centroid != Offset.Unspecified) {
                val current = offsetState.value
                val newZoomVal = (current.zoom * zoomChange).coerceIn(1f, 5f)
                // This guards the division: a zoom of zero gives a ratio of 1.
                val zoomRatio = if (current.zoom > 0f) newZoomVal / current.zoom else 1f

                // Ajustar offset para mantener el centro
                val newOffsetX = centroid.x - (centroid.x - current.offsetX) * zoomRatio + pan.x
                val newOffsetY = centroid.y - (centroid.y - current.offsetY) * zoomRatio + pan.y
                // Offsets stay within [-screen * (zoom - 1), 0], and at zoom 1 both become 0.
                val maxX = screenW * (newZoomVal - 1f)
                val maxY = screenH * (newZoomVal - 1f)
                offsetState.value = Viewport(
                    newZoomVal,
                    if (maxX <= 0f) 0f else newOffsetX.coerceIn(-maxX, 0f),
                    if (maxY <= 0f) 0f else newOffsetY.coerceIn(-maxY, 0f)
                )
            }
            pointers.forEach { if (it.positionChange() != Offset.Zero) it.consume() }
        }

        if (pointers.none { it.pressed }) break
        event = scope.awaitPointerEvent()
    }
}
