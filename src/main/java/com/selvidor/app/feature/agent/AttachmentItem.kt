/*
 * Draws one attachment chip as a single row capped at 220dp wide. The row holds a leading status
 * glyph, a one-line label, a refresh glyph when failed, and a small close button whenever the chip
 * is not uploading. The uploading and failed flags are tested separately, so a chip with both set
 * shows the spinner and the uploading text but still gets the refresh glyph and the medium weight.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import model.FeatureAttachment

// ---------------------------------------------------------------------------
// Attachment chip: status icon, label, retry hint and remove button.
// ---------------------------------------------------------------------------

class AttachmentItem(
    val uploading: Boolean,
    val color: Color,
    val failed: Boolean,
    val attachment: FeatureAttachment,
    val onRetry: () -> Unit,
    val flags: Int,
) {
    /**
     * Reads only the constructor values and holds no Compose state, so the same inputs always draw
     * the same chip.
     */
    @Composable operator fun invoke() {
        Row(
            Modifier.widthIn(max = 220.dp).padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uploading is checked first, so it wins over failed for the leading glyph.
            if (uploading) {
                CircularProgressIndicator(
                    Modifier.size(14.dp),
                    color = color,
                    strokeWidth = 2.dp,
                )
            } else if (failed) {
                Icon(
                    Icons.Default.Warning,
                    null,
                    Modifier.size(16.dp),
                    tint = color,
                )
            } else {
                // Only a kind of exactly "image" picks the image glyph; every other kind, empty
                // included, gets the paper-clip icon.
                Icon(
                    if (attachment.kind == "image") Icons.Default.Image else Icons.Default.AttachFile,
                    null,
                    Modifier.size(16.dp),
                    tint = color,
                )
            }
            // While uploading, the localized uploading text replaces the title. A failed chip
            // keeps its title at medium weight, and maxLines = 1 keeps long titles from making the
            // chip taller.
            Text(
                if (uploading) stringResource(R.string.agent_attachment_uploading) else attachment.title,
                color = color,
                fontWeight = if (failed) FontWeight.Medium else FontWeight.Normal,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            if (failed) {
                // This refresh glyph is a plain icon, not a button; its content description gives
                // screen readers the retry wording.
                Icon(
                    Icons.Default.Refresh,
                    stringResource(R.string.agent_attachment_retry),
                    Modifier.size(15.dp),
                    tint = color,
                )
            }
            // The close button is left out entirely during upload.
            if (!uploading) {
                IconButton(
                    onRetry,
                    Modifier.size(20.dp),
                ) {
                    AttachmentRemoveIcon(color)
                }
            }
        }
    }
}
