/*
 * Builds the body of a planner block card as a ColumnScope lambda: a 28 dp round badge, a title
 * and duration column, and a trailing area. The trailing area shows a small progress indicator
 * while showAction is true. Otherwise it shows start and done chips, but only for blocks that are
 * not completed. Each chip's click wraps the given callback together with the CoroutineScopeHolder
 * in a ScopedActionLambda.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import app.planner.model.PlanBlock
import app.chat.render.CoroutineScopeHolder
import app.theme.CardSpacing
import app.theme.ExtendedColors

/**
 * Content of a planner block card: a round badge with the block number or a check mark,
 * the block title and duration, and either a progress indicator or the start and done actions.
 */
fun plannerBlockCard(
    block: PlanBlock,
    colors: ExtendedColors,
    showAction: Boolean,
    index: Int,
    handler: CoroutineScopeHolder,
    onStart: () -> Unit,
    onDone: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Clipping to CircleShape before background makes the fill round. Completed blocks get the
        // primary color, and all others get surfaceVariant.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(if (block.isCompleted()) colors.primary else colors.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            if (block.isCompleted()) {
                // contentDescription is null, so the check mark is not announced on its own by
                // accessibility services.
                Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(15.dp), tint = colors.onPrimary)
            } else {
                // Shows a 1-based number, so index 0 displays "1" and index 4 displays "5".
                Text(text = (index + 1).toString(), color = colors.textSecondary, style = MaterialTheme.typography.labelMedium)
            }
        }
        Spacer(modifier = Modifier.width(CardSpacing.medium))
        Column(modifier = Modifier.weight(1f)) {
            // The title is limited to one line and ends with an ellipsis. Completed blocks use the
            // muted text color.
            Text(
                text = PlannerComponents.blockTitle(block),
                color = if (block.isCompleted()) colors.textMuted else colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            val minutes = block.minutes
            val breakMinutes = block.breakMinutes
            // Only a strictly positive break selects the two-argument string. For example, 25
            // minutes with a 5-minute break uses planner_block_minutes_with_break, while a break
            // of 0 or less uses planner_block_minutes with the minutes alone.
            val duration = if (breakMinutes > 0) {
                stringResource(R.string.planner_block_minutes_with_break, minutes, breakMinutes)
            } else {
                stringResource(R.string.planner_block_minutes, minutes)
            }
            Text(text = duration, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        // showAction takes priority over completion, so the spinner replaces the chips even for a
        // completed block. When showAction is false and the block is completed, nothing is shown
        // here.
        if (showAction) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = colors.primary, strokeWidth = 2.dp)
        } else if (!block.isCompleted()) {
            // spacedBy puts CardSpacing.small between the two chips.
            Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.small)) {
                // Both chips wrap their callback with the same handler but pass different numbers,
                // 2 for start and 3 for done.
                PlannerComponents.ActionChip(R.string.planner_block_start, colors.primary, colors.primaryContainer, onClick = ScopedActionLambda(handler, onStart, 2))
                PlannerComponents.ActionChip(R.string.planner_block_done, colors.textSecondary, colors.surfaceVariant, onClick = ScopedActionLambda(handler, onDone, 3))
            }
        }
    }
}
