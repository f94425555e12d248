/*
 * Draws an 8 dp filled circle whose colour comes from the theme's extended palette: the accent
 * when the active flag is true, the faint ink colour otherwise.
 */
package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors

/** A small dot: the accent when [active], the faint ink otherwise. */
@Composable
fun StatusIndicator(active: Boolean) {
    val colors = LocalExtendedColors.current
    Box(Modifier.size(8.dp).background(if (active) colors.accent else colors.inkFaint, CircleShape))
}
