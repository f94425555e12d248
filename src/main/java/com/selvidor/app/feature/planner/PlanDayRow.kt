package com.selvidor.app.feature.planner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pdf.model.Priority
import app.planner.model.PlanDay
import com.selvidor.app.R

/**
 * One day of a plan: its number, its pages and its state; tapping it runs [onClick]. The first
 * and the last row of the list ([isFirst], [isLast]) get no gap at the list's edge.
 */
@Composable
fun PlanDayRow(day: PlanDay, isFirst: Boolean, isLast: Boolean, onClick: () -> Unit) {
    Column(Modifier.padding(top = if (isFirst) 0.dp else 4.dp, bottom = if (isLast) 0.dp else 4.dp).clickable(onClick = onClick)) { DayLines(day) }
}

/** One ranked priority: "[number]." then its [subject], [title] and [level]; tapping it runs [onClick]. */
@Composable
fun PriorityRow(number: Int, subject: String, title: String, level: Priority, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick)) {
        Text("$number.")
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            if (subject.isNotEmpty()) Text(subject)
            Text(title)
        }
        Text(
            stringResource(
                when (level) {
                    Priority.LOW -> R.string.reader_priority_low
                    Priority.NORMAL -> R.string.reader_priority_normal
                    Priority.HIGH -> R.string.reader_priority_high
                },
            ),
        )
    }
}
