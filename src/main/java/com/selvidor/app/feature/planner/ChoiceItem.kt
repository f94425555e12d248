package com.selvidor.app.feature.planner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.planner.model.PlanSummary
import com.selvidor.app.R

/**
 * One plan of the plan list as a choice: its title, day count and progress, tapped as a whole to
 * open it, with a button that removes it. The toggle, move and select actions are taken as the
 * list hands them on; no caller shows what they do on the row, so nothing on it runs them.
 */
@Composable
fun ChoiceItem(
    item: PlanSummary,
    onClickAction: () -> Unit,
    onToggleAction: () -> Unit,
    onRemoveAction: () -> Unit,
    onMoveAction: () -> Unit,
    onSelectAction: () -> Unit,
) {
    Column(Modifier.clickable(onClick = onClickAction)) {
        Text(item.title.ifBlank { stringResource(R.string.planner_untitled) })
        statusLabel(item.status)?.let { Text(stringResource(it)) }
        Text(stringResource(R.string.planner_days_summary, item.daysDone, item.dayCount))
        Text(stringResource(R.string.planner_percent, item.percent))
        TextButton(onClick = onRemoveAction) { Text(stringResource(R.string.planner_delete_plan)) }
    }
}
