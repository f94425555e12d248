/*
 * Provides Compose pieces for the planner. Two column wrappers need an AnimatedVisibilityScope
 * receiver: one lays out its content as is, and the other pads it with a medium spacer above and a
 * 2 dp spacer below. A centered empty-review card shows a title and body, and adds a warning line
 * only when some items could not be served.
 */
package com.selvidor.app.feature.planner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import theme.Spacing
import theme.StudyColors

/**
 * The AnimatedVisibilityScope receiver only limits where this can be called, since the column adds
 * no animation of its own.
 */
@Composable
fun AnimatedVisibilityScope.PlannerAnimatedColumn(content: @Composable () -> Unit) {
    Column {
        content()
    }
}

@Composable
fun AnimatedVisibilityScope.PlannerAnimatedSpacedColumn(content: @Composable () -> Unit) {
    Column {
        Spacer(Modifier.height(Spacing.medium))
        content()
        Spacer(Modifier.height(2.dp))
    }
}

/** Empty review card; [contents] is the number of items that could not be served. */
@Composable
fun ColumnScope.PlannerEmptyStateContent(colors: StudyColors, contents: Int) {
    // Centers each child horizontally, while the body and warning texts also center their own
    // lines.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.review_empty_title),
            color = colors.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(Spacing.small))
        Text(
            stringResource(R.string.review_empty_body),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A zero or negative count hides the warning; a count of 3 shows the unservable string
        // formatted with 3.
        if (contents > 0) {
            Spacer(Modifier.height(Spacing.small))
            Text(
                stringResource(R.string.review_unservable, contents),
                color = colors.warning,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
