/*
 * Draws live challenge statistics in one of two layouts, chosen by index, and both layouts read
 * from one LiveProgress snapshot and the theme colors. Index 0 lays out the remaining time and its
 * caption as a centered column meant to sit inside a box. Any other index draws a row with a
 * progress ring beside a two-by-two grid of stat columns. The ring's content slot builds a second
 * instance with index 0 and the same stats, so the time readout is drawn inside the ring. The
 * caller must pass a scope that matches the index, because the scope is cast without a check.
 */
package app.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatDuration
import app.planner.model.LiveProgress
import app.planner.ui.StatColumn
import app.progress.ProgressRing
import app.theme.ExtendedColors
import app.theme.Spacing
import com.selvidor.app.R

class ChallengeStatsContent(
    private val stats: LiveProgress,
    private val colors: ExtendedColors,
    private val index: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Index 0 needs a BoxScope and every other index needs a ColumnScope, and a mismatched
        // scope makes the cast throw ClassCastException.
        when (index) {
            0 -> ProgressRingContent(scope as BoxScope, colors)
            else -> SurfaceCardContent(scope as ColumnScope, colors)
        }
    }

    @Composable
    private fun ProgressRingContent(scope: BoxScope, colors: ExtendedColors) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The remaining seconds go through formatDuration and appear in bold as the headline,
            // with the smaller, softer caption below them.
            Text(
                text = formatDuration(stats.secondsRemaining),
                color = colors.ink,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(R.string.chal_time_remaining),
                color = colors.inkSoft,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    @Composable
    private fun SurfaceCardContent(scope: ColumnScope, colors: ExtendedColors) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val answered = stats.answered
            val total = stats.total
            // Progress is the answered share of the total, computed in float; for example, 6
            // answered of 8 gives 0.75. A total of zero gives 0f, which avoids a division by zero.
            ProgressRing(
                progress = if (total == 0) 0f else answered.toFloat() / total,
                size = 92.dp,
                strokeWidth = 10.dp,
                color = colors.success,
            ) {
                // Invokes a fresh index-0 instance with the ring's content receiver, so the
                // remaining-time column is drawn inside the ring.
                ChallengeStatsContent(stats, colors, 0)(this)
            }
            Spacer(Modifier.width(Spacing.xl))
            // Weight 1f lets the stat grid fill the width left over after the fixed 92 dp ring and
            // the spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.md),
            ) {
                // Each row splits its width equally between two stat columns through their weight
                // 1f modifiers.
                Row(horizontalArrangement = Arrangement.spacedBy(Spacing.md)) {
                    // The answered count is shown against the total, for example 6/8.
                    StatColumn(
                        stringResource(R.string.chal_answered_label),
                        "$answered/${stats.total}",
                        colors.info,
                        colors.infoSoft,
                        Modifier.weight(1f),
                    )
                    StatColumn(
                        stringResource(R.string.chal_correct_label),
                        "${stats.correct}",
                        colors.success,
                        colors.successSoft,
                        Modifier.weight(1f),
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(Spacing.md)) {
                    StatColumn(
                        stringResource(R.string.chal_your_points),
                        "${stats.points}",
                        colors.warning,
                        colors.warningSoft,
                        Modifier.weight(1f),
                    )
                    // The rank is prefixed with #, so rank 2 shows as #2.
                    StatColumn(
                        stringResource(R.string.chal_your_rank),
                        "#${stats.rank}",
                        colors.highlight,
                        colors.highlightSoft,
                        Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
