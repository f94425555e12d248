/*
 * Draws a rounded tile with a caption over a value in the caller's colours. The caller's modifier
 * comes first, so its size and placement apply outside the clip.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A tile on [background]: [title] over [value], the value in [color]. */
@Composable
fun InfoTile(title: String, value: String, color: Color, background: Color, modifier: Modifier = Modifier) {
    // Clipping before the background gives the fill its 12 dp corners, and padding after it keeps
    // the text inside.
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(background).padding(10.dp)) {
        Text(title, style = MaterialTheme.typography.labelSmall)
        Text(value, color = color, style = MaterialTheme.typography.titleMedium)
    }
}
