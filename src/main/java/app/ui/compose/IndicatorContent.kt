@file:JvmName("IndicatorContent")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The bodies of `ComposeUtils.ToggleIndicator` and `ComposeUtils.PlannerSurface`, which the Java
 * holder calls with the colours and sizes as plain longs and floats.
 */

/** A small dot in [color] ([alpha] applied): filled when [enabled], only its ring when not. */
@Composable
fun ToggleIndicatorContent(color: Long, enabled: Boolean, modifier: Modifier, alpha: Float) {
    val tint = Color(color.toULong())
    val dot = modifier.size(10.dp).alpha(alpha)
    Box(if (enabled) dot.background(tint, CircleShape) else dot.border(1.dp, tint, CircleShape))
}

/** A surface in [containerColor] with a [strokeWidth]-dp border in [contentColor], [spacing] dp of padding and [elevation] dp of shadow. */
@Composable
fun PlannerSurfaceContent(strokeWidth: Float, modifier: Modifier, spacing: Float, containerColor: Long, contentColor: Long, elevation: Float) {
    Box(
        modifier.shadow(elevation.dp)
            .background(Color(containerColor.toULong()))
            .border(strokeWidth.dp, Color(contentColor.toULong()))
            .padding(spacing.dp)
    )
}
