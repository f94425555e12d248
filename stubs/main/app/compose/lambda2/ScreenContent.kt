// Stand-in for Compose UI's Brush.radialGradient and the default column and row alignments
// (Alignment.Start, Alignment.Top) under an invented holder (app.compose.lambda2.ScreenContent), as
// the chat's background draw and scope sheet read them.
package app.compose.lambda2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ScreenContent {
    @JvmField val columnAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val rowAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top

    /** Brush.radialGradient(colors, center, radius): [colors] boxed, [center] a packed Offset. */
    @JvmStatic
    fun radialBrush(colors: List<paint.Color>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors.map { Color(it.value.toULong()) }, Offset(center), radius)
}
