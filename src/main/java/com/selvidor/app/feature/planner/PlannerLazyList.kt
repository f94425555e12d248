/*
 * Builds the planner's lazy list in a fixed order: an optional reflow notice, the top section, the
 * day summary, one row per plan block, today's tasks, then the optional review and ask cards. The
 * callbacks go unchanged to the rows that use them.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import components.PlannerOptions
import app.planner.model.DayBundle
import ui.PlannerTopSection

/** Content of the planner's LazyColumn. */
class PlannerLazyList(
    val bundle: DayBundle,
    val state: PlannerState,
    val viewModel: PlannerStore,
    val changed: Int,
    val options: PlannerOptions,
    val label: String,
    val onAction: Function3<*, *, *, *>,
    val onSelect: Function2<*, *, *>,
    val onToggle: Function3<*, *, *, *>,
    val onRemove: Function2<*, *, *>,
    val onAsk: Function3<*, *, *, *>,
    val onEdit: Function1<*, *>,
    val onOpen: Function3<*, *, *, *>,
    val onReview: Function0<*>,
    val onSubmit: Function1<*, *>,
    val changed1: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        bundle.reflow?.let { reflow ->
            scope.item { ReflowNotice(reflow) }
        }
        scope.item { PlannerTopSection(state, viewModel) }
        scope.item { DaySummary(bundle, state, options, viewModel) }
        // Keying rows by block id lets the list track each block across updates; ids must be
        // unique within bundle.blocks, or LazyColumn throws.
        scope.items(bundle.blocks, key = { block -> block.id }) { block ->
            PlanBlockRow(block, state, viewModel)
        }
        scope.item {
            TodayTasks(bundle, label, state, onAction, onSelect, onToggle, onRemove, onAsk, onEdit, viewModel, onOpen)
        }
        bundle.review?.takeIf { it.pages > 0 }?.let { review ->
            scope.item { ReviewDueCard(review, onReview) }
            // The ask card sits inside the review branch, so typed input alone does not show it; a
            // due review with at least one page is also needed.
            if (state.input.text.isNotBlank()) {
                scope.item { AskPlanCard(state, onSubmit) }
            }
        }
    }
}
