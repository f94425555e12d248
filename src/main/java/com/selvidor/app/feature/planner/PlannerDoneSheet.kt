/*
 * Lays out the completion sheet as one centred column: a round badge, a title and a count line
 * taken from the DayCompletion summary, an optional plan-slot note and streak pill, then a quiz
 * section and a dismiss row. The sheet holds no state of its own and draws everything from its
 * parameters. Taps reach only onStartQuiz and onDismiss. The quiz button's colours and whether it
 * takes taps follow quizReady. Its label and the text above it follow whether summary.quizId is
 * set.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.planner.model.DayCompletion
import app.theme.CardSpacing
import app.theme.ExtendedColors
import widgets.quizIcon

/**
 * Content of the day-done bottom sheet (also used when the whole plan is done). [isPlanDone]
 * flips the badge, the title and the plan-slot note; [hasQuiz] decides between the quiz offer
 * and the not-quizzable note and flips the closing action.
 */
@Composable
internal fun DayDoneSheetContent(
    isPlanDone: Boolean,
    colors: ExtendedColors,
    summary: DayCompletion,
    hasQuiz: Boolean,
    quizReady: Boolean,
    onStartQuiz: () -> Unit,
    onDismiss: () -> Unit,
) {
    // navigationBarsPadding keeps the dismiss row and the closing spacer above the system
    // navigation bar. The horizontal edge padding applies to every row below.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = CardSpacing.edge).navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(if (isPlanDone) colors.successSoft else colors.accentSoft),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (isPlanDone) planDoneIcon() else merged.i_2.e0(),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = if (isPlanDone) colors.success else colors.accent,
            )
        }
        Spacer(Modifier.height(CardSpacing.m))
        // dayIndex is zero-based, so it is passed plus one: a dayIndex of 2 fills the format
        // string with 3. The same argument goes to the plan title.
        Text(
            text = stringResource(
                if (isPlanDone) R.string.planner_done_plan_title else R.string.planner_done_day_title,
                summary.dayIndex + 1,
            ),
            color = colors.ink,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(4.dp))
        // With blocksCompleted at 0, the count-free recorded string is shown rather than a zero
        // count. With 3, the blocks-recorded string gets 3 as its argument.
        Text(
            text = if (summary.blocksCompleted > 0) stringResource(R.string.planner_done_blocks_recorded, summary.blocksCompleted)
            else stringResource(R.string.planner_done_recorded),
            color = colors.inkSoft,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (isPlanDone) {
            Spacer(Modifier.height(CardSpacing.s))
            Text(
                text = stringResource(R.string.planner_done_plan_slot),
                color = colors.success,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        val streak = summary.streak
        // The pill and the spacer before it appear only for a streak of at least one day. A count
        // of 0 or below hides both.
        if (streak.days > 0) {
            Spacer(Modifier.height(CardSpacing.m))
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colors.successSoft)
                    .padding(horizontal = CardSpacing.m, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = merged.i_2.l0(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.success,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.planner_streak_line, streak.days),
                    color = colors.successInk,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        Spacer(Modifier.height(CardSpacing.xl))
        // Inside the quiz section, both the explanation and the button label key off
        // summary.quizId. A non-null id picks the ready and open strings, and null picks the plain
        // and take strings.
        if (hasQuiz) {
            Text(
                text = if (summary.quizId != null) stringResource(R.string.planner_done_quiz_ready_why)
                else stringResource(R.string.planner_done_quiz_why),
                color = colors.ink,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(CardSpacing.m))
            // While the quiz is being readied the button shows a spinner and ignores taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !quizReady, onClick = onStartQuiz)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (quizReady) colors.surfaceMuted else colors.accent)
                    .padding(vertical = CardSpacing.l),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Either branch ends with the same CardSpacing.s spacer, so the gap before the
                // label stays the same whether the 16 dp spinner or the 18 dp quiz icon leads.
                if (quizReady) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = colors.accent,
                        strokeWidth = 2.dp,
                    )
                    Spacer(Modifier.width(CardSpacing.s))
                } else {
                    Icon(
                        imageVector = quizIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colors.onAccent,
                    )
                    Spacer(Modifier.width(CardSpacing.s))
                }
                // While quizReady is true, the label dims to inkSoft to match the muted
                // background. Otherwise it uses onAccent on the accent fill.
                Text(
                    text = stringResource(
                        if (summary.quizId != null) R.string.planner_done_open_quiz else R.string.planner_done_take_quiz,
                    ),
                    color = if (quizReady) colors.inkSoft else colors.onAccent,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        } else {
            Text(
                text = stringResource(R.string.planner_done_not_quizzable),
                color = colors.inkSoft,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.height(CardSpacing.s))
        // The dismiss row takes taps at all times, including while the quiz button ignores them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDismiss)
                .clip(RoundedCornerShape(16.dp))
                .padding(vertical = CardSpacing.m),
            horizontalArrangement = Arrangement.Center,
        ) {
            // With a quiz on offer, this row sits under the quiz button as the later choice.
            // Without one, it is the sheet's only action and reads as close.
            Text(
                text = stringResource(
                    if (hasQuiz) R.string.planner_done_later
                    else R.string.planner_done_close,
                ),
                color = colors.inkSoft,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // The closing xl spacer matches the gap above the quiz section and sits inside the
        // navigation-bar padding.
        Spacer(Modifier.height(CardSpacing.xl))
    }
}
