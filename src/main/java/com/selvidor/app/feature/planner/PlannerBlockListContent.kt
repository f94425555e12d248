/*
 * Lists the day's plan blocks in a lazy column, showing nothing when the state has no plan.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Composable
private fun PlannerBlockListContent(
    state: PlannerDayContent,
    viewModel: SessionPlannerViewModel
) {
    LazyColumn {
        planBlockItems(
            blocks = state.plan?.blocks.orEmpty(),
            state = state,
            viewModel = viewModel
        )
    }
}
