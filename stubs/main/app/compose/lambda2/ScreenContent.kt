// Stand-in for Compose UI's Brush.radialGradient under an invented holder
// (app.compose.lambda2.ScreenContent), as the chat's background draw calls it.
package app.compose.lambda2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ScreenContent {
    /** Brush.radialGradient(colors, center, radius): [colors] boxed, [center] a packed Offset. */
    @JvmStatic
    fun radialBrush(colors: List<paint.Color>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors.map { Color(it.value.toULong()) }, Offset(center), radius)
}
