package app.planner.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The small pieces of an exam card.

/** The exam card's icon: a paper. */
internal val examIcon: ImageVector get() = namedIcon("Outlined.Description")

/** The chevron at a card's end. */
internal val trailingIcon: ImageVector get() = namedIcon("AutoMirrored.Filled.KeyboardArrowRight", autoMirror = true)

/** A small label on a tinted background. */
@Composable
internal fun TagChip(text: String, background: Color, color: Color) {
    Text(
        text,
        modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(background).padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The exam's status as a pill: [text] in [color] on [background], raised by [elevation]. */
@Composable
internal fun StatusPill(text: String, background: Color, color: Color, elevation: Dp) {
    Surface(shape = RoundedCornerShape(50), color = background, shadowElevation = elevation) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = color,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
