package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import app.planner.model.PlanDay
import priorities.PriorityItem
import priorities.PriorityLevel

/**
 * One row per plan day. The first and the last row are flagged so the row can draw its edges.
 */
internal fun LazyListScope.planDayItems(days: List<PlanDay>, onDayClick: (PlanDay) -> Unit) {
    // A one-day list marks its only row as both first and last.
    itemsIndexed(days) { index, day ->
        val onClick = remember(onDayClick, day) { { onDayClick(day) } }
        PlanDayRow(day, index == 0, index == days.lastIndex, onClick)
    }
}

/**
 * One numbered row per priority. A missing subject shows as empty text and a missing level as
 * [PriorityLevel.NORMAL].
 */
internal fun LazyListScope.priorityItems(
    priorityList: List<PriorityItem>,
    onClose: () -> Unit,
    onPriorityClick: (PriorityItem) -> Unit,
) {
    items(priorityList) { item ->
        val onClick = remember(onClose, onPriorityClick, item) {
            {
                // The close callback runs before the priority handler.
                onClose()
                onPriorityClick(item)
            }
        }
        // Ranks are zero-based for display: rank 0 shows as 1.
        PriorityRow(
            item.rank + 1,
            item.subject ?: "",
            item.title,
            item.level ?: PriorityLevel.NORMAL,
            onClick,
        )
    }
}
