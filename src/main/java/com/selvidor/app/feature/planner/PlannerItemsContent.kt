/*
 * Renders one row of the planner's lazy list. It looks up the plan at the given index, wraps each
 * of five string callbacks in a zero-argument PlannerItemAction bound to that plan, and hands them
 * to ChoiceItem. Callers pass an index below the list size.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.planner.model.PlanSummary

class PlannerItemsContent(
    private val items: List<PlanSummary>,
    private val onOpen: (String) -> Unit,
    flags: Int,
    private val onToggle: (String) -> Unit,
    private val onRemove: (String) -> Unit,
    private val onMove: (String) -> Unit,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside 0 until items.size throws, so the lazy list count must match this same
        // list.
        val planItem = items[index]
        // Remember is keyed on both the callback and the plan, so the same action object is reused
        // across recompositions until either one changes.
        val openAction = remember(onOpen, planItem) { PlannerItemAction(onOpen, planItem, 0) }
        val toggleAction = remember(onToggle, planItem) { PlannerItemAction(onToggle, planItem, 1) }
        val removeAction = remember(onRemove, planItem) { PlannerItemAction(onRemove, planItem, 2) }
        val moveAction = remember(onMove, planItem) { PlannerItemAction(onMove, planItem, 3) }
        val selectAction = remember(onSelect, planItem) { PlannerItemAction(onSelect, planItem, 4) }

        ChoiceItem(
            item = planItem,
            onClickAction = openAction,
            onToggleAction = toggleAction,
            onRemoveAction = removeAction,
            onMoveAction = moveAction,
            onSelectAction = selectAction,
        )
    }
}
