package com.selvidor.app.feature.planner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.School
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import styles.TextAppearance

/** [text] in [style]; [appearance] Default keeps the style as given. */
@Composable
fun StyledText(text: String, style: TextStyle, appearance: TextAppearance) {
    Text(text, style = style)
}

/** A tap target that does nothing while not [enabled]. */
fun Modifier.tappable(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)

/** Puts [text] on the clipboard. */
fun copyText(clipboard: ClipboardManager, text: String) {
    clipboard.setText(AnnotatedString(text))
}

/** The icon of the agent's memory (the settings sheet's memory row). */
fun memoryIcon(): androidx.compose.ui.graphics.vector.ImageVector =
    androidx.compose.material.icons.Icons.Filled.Psychology

/**
 * A list row that takes part in a selection: a tap runs [onClick], a long press [onLongClick];
 * a chosen row is marked. Rows are not tappable while [enabled] is false.
 */
@Composable
fun SelectableRow(
    state: selection.SelectionState,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    androidx.compose.foundation.layout.Row(
        Modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (state.isSelecting) androidx.compose.material3.Checkbox(state.isSelected, null)
        content()
    }
}

/** The page number typed into a field, or null when it is not a whole number. */
fun parseInt(text: String): Int? = text.trim().toIntOrNull()

/** The icon of the agent onboarding's header badge. */
fun headerIcon(): androidx.compose.ui.graphics.vector.ImageVector =
    androidx.compose.material.icons.Icons.Filled.School

/** A message's text in [color], with the button that copies it. */
@Composable
fun PlannerTextWithCopyButton(content: String, textStyle: TextStyle, color: androidx.compose.ui.graphics.Color) {
    androidx.compose.foundation.layout.Column {
        Text(content, color = color, style = textStyle)
        com.selvidor.app.feature.agent.CopyButton(content)
    }
}

/** A count in a small pill, in the accent when [highlighted]; nothing for a count of 0 or less. */
@Composable
fun CountBadge(count: Int, highlighted: Boolean) {
    if (count <= 0) return
    val colors = app.theme.LocalExtendedColors.current
    Text(
        count.toString(),
        Modifier.padding(horizontal = 6.dp),
        color = if (highlighted) colors.accent else colors.textSecondary,
        style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
    )
}

/** A streak of [days] days, in the planner's streak line. */
@Composable
fun StreakBadge(days: Int) {
    Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_streak_line, days))
}

/** A day's number. */
@Composable
fun DayLabel(day: Int) {
    Text(day.toString())
}

/** A week's number. */
@Composable
fun WeekLabel(week: Int) {
    Text(week.toString())
}

/** The quiz's score row: [score] of [total], [title] (the percentage) and the review button running [onClick]. */
@Composable
fun PlannerMenu(score: Int, total: Int, title: String, onClick: () -> Unit, flags: Int) {
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Text("$score / $total", Modifier.padding(end = 8.dp))
        Text(title, Modifier.weight(1f))
        androidx.compose.material3.TextButton(onClick = onClick) {
            Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.planner_review_open))
        }
    }
}
