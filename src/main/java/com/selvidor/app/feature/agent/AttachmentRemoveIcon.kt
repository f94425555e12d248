/*
 * Draws the 14dp close glyph for a chip's remove button, with a localized content description for
 * accessibility.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R

// The glyph shown inside an attachment chip's remove button.
@Composable
fun AttachmentRemoveIcon(tint: Color) {
    // The caller passes the chip's color, so the glyph matches the chip's other icons.
    Icon(
        Icons.Default.Close,
        stringResource(R.string.agent_attachment_remove),
        Modifier.size(14.dp),
        tint = tint,
    )
}
