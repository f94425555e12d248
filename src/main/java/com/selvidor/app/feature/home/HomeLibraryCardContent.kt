/*
 * Builds the body of the home library card as a ColumnScope lambda: a progress ring with a label
 * in its center, then a column with the title, the subtitle and, when a library is given, a
 * schedule line. All inputs are captured when the lambda is created and read on each composition.
 * Whether the schedule line appears is decided during composition by comparing the library's end
 * time with the current clock.
 */
package com.selvidor.app.feature.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import java.time.Instant
import app.planner.model.SubscriptionInfo
import screens.ContentScreens
import app.theme.CardSpacing
import app.theme.ExtendedColors
import ui.ProgressIndicators

/**
 * Content of the home library card: a progress ring, the title texts and,
 * while the library period has not ended yet, a line with its end time.
 */
fun homeLibraryCardContent(
    elevation: Float,
    colors: ExtendedColors,
    rowIndex: Int,
    pageIndex: Int,
    library: SubscriptionInfo?,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The ring's progress comes straight from elevation, and its center shows
        // LibraryProgressLabel built from the row index, page index and colors.
        ProgressIndicators.ProgressRing(
            progress = elevation,
            size = 76,
            strokeWidth = 9,
            color = colors.primary,
            content = { LibraryProgressLabel(rowIndex, pageIndex, colors) },
        )
        Spacer(modifier = Modifier.width(CardSpacing.large))
        // weight(1f) gives the text column the width left after the ring and spacer, so long texts
        // wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.home_library_title), color = colors.textPrimary, style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = stringResource(R.string.home_library_subtitle), color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            // With a null library only the title and subtitle are shown.
            if (library != null) {
                // An end time that cannot be parsed counts as still running.
                var active = true
                // Instant.parse accepts ISO-8601 instant text in UTC, ending in Z. Any parse
                // failure is caught, so active keeps its default of true.
                try {
                    // isAfter is strict, so an end time equal to now hides the line. Instant.now()
                    // is read only when this runs, so the line stays visible past the end time
                    // until the card recomposes.
                    active = Instant.parse(library.periodEndsAt).isAfter(Instant.now())
                } catch (e: Exception) {
                }
                if (active) {
                    Spacer(modifier = Modifier.height(CardSpacing.medium))
                    ContentScreens.IconText(Icons.Filled.Schedule, library.label(), colors.highlight, colors.onHighlight)
                }
            }
        }
    }
}
