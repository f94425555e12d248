/*
 * Maps a plan step's status string to a status visual and is called from inside AnimatedContent,
 * so a status change swaps one visual for the next. The progress spinner takes the accent
 * palette's solid colour, while the done and failed icons use the success and danger status
 * colours with localized content descriptions.
 */
package com.selvidor.app.feature.agent

import accent.StudyAiAccentColors
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import status.StudyAiStatusColors

/**
 * Renders the status icon for a plan-step row inside AnimatedContent:
 * running -> spinner, done -> check, failed -> cancel, skipped -> skipped marker,
 * pending and anything else -> idle marker.
 */
@Composable
internal fun AnimatedContentScope.PlanStepStatusIcon(
    targetStatus: String,
    statusColors: StudyAiStatusColors,
    palette: StudyAiAccentColors,
) {
    // Matching is exact and case-sensitive, so "Running" or any unknown string falls to else and
    // shows the same idle marker as "pending". Only "skipped" passes skipped = true.
    when (targetStatus) {
        "pending" -> PlanStepIdleMarker()
        "running" -> Box(
            modifier = Modifier.size(28.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With no progress value the spinner is indeterminate. At 24 dp inside a 28 dp centred
            // box, it takes the same footprint as the 28 dp icons, so the row does not shift when
            // the status changes.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = palette.solid,
                strokeWidth = 2.dp,
            )
        }
        "done" -> Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = stringResource(R.string.agent_plan_step_done),
            modifier = Modifier.size(28.dp),
            tint = statusColors.success,
        )
        "failed" -> Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = stringResource(R.string.agent_plan_step_failed),
            modifier = Modifier.size(28.dp),
            tint = statusColors.danger,
        )
        "skipped" -> PlanStepIdleMarker(skipped = true)
        else -> PlanStepIdleMarker()
    }
}
