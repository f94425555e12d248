/*
 * Composable pieces that fill the planner screen: three ColumnScope overloads of drawSurfaceCard
 * draw a plan progress summary, a finished review session summary and a tappable options list, and
 * drawRingLabel puts a score label inside a ring. The LazyItemScope overloads of drawItem are told
 * apart only by their parameter types; each one builds a single list row and hands its data and
 * callbacks to a shared component. None of them keep state of their own: text comes from string
 * resources and colors from the ExtendedColors they are given or from LocalExtendedColors.
 */
package app.planner.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerHeader
import com.selvidor.app.feature.planner.ReviewSessionState
import com.selvidor.app.feature.planner.SessionPlannerViewModel
import com.selvidor.app.feature.planner.StudyPlan
import com.selvidor.app.feature.planner.contentModifier
import app.options.OptionEntry
import app.options.OptionsPanel
import app.options.OptionsState
import app.planner.model.AccentColor
import app.planner.model.PlanProgress
import app.planner.model.PlannerEntry
import app.planner.model.PlannerHeading
import app.planner.model.PlannerOverview
import app.planner.model.QuickAction
import app.planner.model.ReviewDue
import app.planner.model.StudyTool
import app.planner.ui.PlanSessionCard
import app.planner.ui.PlannerEntryList
import app.planner.ui.ReviewBanner
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.theme.Spacing
import app.ui.actions.QuickActionsRow
import app.ui.components.ProgressRing

/**
 * Content blocks for the planner and review cards, planner list items and the quiz score ring.
 */
@Composable
fun ColumnScope.drawSurfaceCard(progress: PlanProgress, colors: ExtendedColors, streakDays: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The ring expects a fraction, so a percent of 75 is drawn as 0.75 of a full circle.
        ProgressRing(
            progress = progress.percent / 100f,
            sizeDp = 64.dp,
            strokeDp = 7.dp,
        ) {
            // toInt drops any fractional part, so a percent of 87.9 would be shown as "87%".
            Text(
                text = "${progress.percent.toInt()}%",
                color = colors.textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(modifier = Modifier.width(Spacing.lg))
        // Weight 1f gives this column all the row width left after the 64dp ring and the spacer.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(
                    R.string.planner_minutes_of, progress.studiedMinutes, progress.plannedMinutes),
                color = colors.textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(
                    R.string.planner_days_summary, progress.completedDays, progress.totalDays),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
            // The reflowed-days line and the streak line are drawn only for counts above zero, and
            // each brings its own 2dp spacer, so a hidden line leaves no gap.
            val reflowedDays = progress.reflowedDays
            if (reflowedDays > 0) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(
                        R.string.planner_days_reflowed, reflowedDays),
                    color = colors.highlight,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (streakDays > 0) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(
                        R.string.planner_streak_line, streakDays),
                    color = colors.accent,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
fun ColumnScope.drawSurfaceCard(colors: ExtendedColors, session: ReviewSessionState, reviewedCount: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.review_done_title),
            color = colors.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(Spacing.sm))
        Text(
            text = stringResource(
                R.string.review_done_body,
                session.outcomes.count { it.recalled },
                reviewedCount,
            ),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // If the deck total is 20 and reviewedCount is 12, then remaining is 8 and the line is
        // shown. At zero or below it is hidden.
        val remaining = session.deck.total - reviewedCount
        if (remaining > 0) {
            Spacer(modifier = Modifier.height(Spacing.sm))
            Text(
                text = stringResource(R.string.review_done_remaining, remaining),
                color = colors.highlight,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun ColumnScope.drawSurfaceCard(onSelect: (OptionEntry) -> Unit, colors: ExtendedColors) {
    // Rows follow the declaration order of the OptionEntry enum. Each row after the first gets a
    // 1dp spacer above it, so no spacer sits above the first row or below the last.
    OptionEntry.values().forEachIndexed { index, option ->
        if (index > 0) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(vertical = Spacing.xs),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelect(option) }
                .padding(vertical = Spacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = option.icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.textSecondary,
            )
            Spacer(modifier = Modifier.width(Spacing.md))
            Text(
                text = stringResource(option.labelRes),
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Composable
fun BoxScope.drawRingLabel(total: Int, colors: ExtendedColors, score: State<Int>) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "${score.value}/$total",
            color = colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = stringResource(R.string.quiz_your_score),
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun LazyItemScope.drawItem(overview: PlannerOverview, onEntryClick: (PlannerEntry) -> Unit) {
    PlannerEntryList(overview.entries, onEntryClick)
}

@Composable
fun LazyItemScope.drawItem(onOpenChat: () -> Unit, onOpenTool: () -> Unit) {
    val actions = listOf(
        QuickAction(StudyTool.CHAT, stringResource(R.string.samp_quick_action_chat), AccentColor.EMERALD),
        QuickAction(StudyTool.SUMMARY, stringResource(R.string.samp_quick_action_summary), AccentColor.PLUM),
        QuickAction(StudyTool.QUIZ, stringResource(R.string.samp_quick_action_quiz), AccentColor.CORAL),
        QuickAction(StudyTool.DIAGRAM, stringResource(R.string.samp_quick_action_diagram), AccentColor.SKY),
    )
    QuickActionsRow(
        actions,
        { action -> if (action.tool == StudyTool.CHAT) onOpenChat() else onOpenTool() },
        contentModifier(Modifier, 2, 2),
    )
}

@Composable
fun LazyItemScope.drawItem(plan: StudyPlan, viewModel: SessionPlannerViewModel) {
    PlanSessionCard(plan, viewModel)
}

@Composable
fun LazyItemScope.drawItem(due: ReviewDue, onOpenReview: () -> Unit) {
    // With no pages, only the count is shown. Otherwise the pages are joined with an Arabic comma
    // and a space into a single resource argument.
    val message = if (due.pages.isEmpty()) {
        stringResource(R.string.planner_review_due, due.count)
    } else {
        stringResource(
            R.string.planner_review_due_pages,
            due.count,
            due.pages.joinToString("\u060c "),
        )
    }
    // The banner colors are read from the theme's composition local rather than passed in, unlike
    // the surface cards above.
    ReviewBanner(
        message,
        LocalExtendedColors.current.bannerContainer,
        LocalExtendedColors.current.bannerContent,
        stringResource(R.string.planner_review_open),
        onOpenReview,
    )
}

@Composable
fun LazyItemScope.drawItem(state: OptionsState, onChange: (OptionsState) -> Unit) {
    // The spacer comes before the panel so there is a small gap between it and the item above.
    Spacer(modifier = Modifier.height(Spacing.sm))
    OptionsPanel(state, onChange)
}

@Composable
fun LazyItemScope.drawItem(heading: PlannerHeading, label: String) {
    // The label is passed through unchanged next to the heading's title and subtitle.
    PlannerHeader(heading.title, heading.subtitle, label, contentModifier(Modifier, 0, 2))
}
