/*
 * Draws a plan's steps: an idle marker ring for a step not yet started or skipped, and a tappable
 * row that pairs an animated status icon with the step's title and note. The row hands its whole
 * step to the caller's click handler, and compact mode tightens the spacing and drops the note.
 */
package com.selvidor.app.feature.agent

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import accent.StudyAiAccentColors
import app.theme.LocalExtendedColors
import model.PlanStep
import status.StudyAiStatusColors

/** A step not started (an empty ring), or skipped (a dash in the ring). */
@Composable
internal fun PlanStepIdleMarker(skipped: Boolean = false) {
    val colors = LocalExtendedColors.current
    // A 28dp circle outlined by a 2dp hairline border, with its content centred.
    Box(Modifier.size(28.dp).border(2.dp, colors.hairline, CircleShape), contentAlignment = Alignment.Center) {
        // Only skipped steps get the dash; otherwise the ring stays empty.
        if (skipped) Text("–", color = colors.textMuted)
    }
}

/** One step of a plan: its status icon, title and note; a tap hands the step to [onClick]. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PlanStepRow(
    step: PlanStep,
    palette: StudyAiAccentColors,
    nowMillis: Long,
    compact: Boolean,
    onClick: (PlanStep) -> Unit,
) {
    val colors = LocalExtendedColors.current
    val statusColors = StudyAiStatusColors(colors.success, colors.danger)
    Row(Modifier.fillMaxWidth().clickable { onClick(step) }, verticalAlignment = Alignment.CenterVertically) {
        // A null status is treated as "pending", so the icon still renders, and changing status
        // animates between icons.
        AnimatedContent(step.status ?: "pending", label = "stepStatus") { status -> PlanStepStatusIcon(status, statusColors, palette) }
        // Compact rows use a 6dp gap instead of 10dp.
        Spacer(Modifier.width(if (compact) 6.dp else 10.dp))
        Column {
            Text(step.title ?: "", color = colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
            // A note shows only when it has non-blank text and the row is not compact; a note of "
            // " is hidden.
            step.note?.takeIf { it.isNotBlank() && !compact }?.let { Text(it, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall) }
        }
    }
}
