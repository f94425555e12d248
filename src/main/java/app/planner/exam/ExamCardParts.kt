package app.planner.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.runComposable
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

/**
 * The exam's status as a pill: [text] in [color] on [background], raised by [elevation]. Its
 * restart lambda is [ExamTextContent], which draws it again through PlannerComponents.TextWithWeight.
 */
@Composable
internal fun StatusPill(text: String, background: Color, color: Color, elevation: Dp) {
    val composer = currentComposer.startRestartGroup(-1547862461)
    composer.runComposable {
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
    composer.endRestartGroup()?.updateScope(ExamTextContent(text, background.value.toLong(), color.value.toLong(), elevation.value, 0))
}

/**
 * One paper of an exam's artifacts block: [label] beside [icon] in [contentColor] on
 * [containerColor]; tapping it hands [url] (none while the paper is not made) and [fileName] to
 * [onDownload]. Its restart lambda is [ExamDetailContent] (PlannerComponents.LabeledButton).
 */
@Composable
internal fun ArtifactDownloadButton(
    label: String,
    icon: ImageVector,
    contentColor: Color,
    containerColor: Color,
    url: String?,
    fileName: String,
    onDownload: (String?, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val composer = currentComposer.startRestartGroup(1043613482)
    composer.runComposable {
        OutlinedButton(
            onClick = { onDownload(url, fileName) },
            modifier = modifier,
            enabled = url != null,
            colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = contentColor),
        ) {
            Icon(icon, null, Modifier.size(16.dp))
            Text(label, maxLines = 1)
        }
    }
    composer.endRestartGroup()?.updateScope(
        ExamDetailContent(label, icon, contentColor.value.toLong(), containerColor.value.toLong(), url, fileName, onDownload, modifier, 0, 0),
    )
}
