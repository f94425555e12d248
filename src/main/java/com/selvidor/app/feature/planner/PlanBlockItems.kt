/*
 * Adds a lazy-list row per plan block, flagging whether it is the pomodoro's or the day's active
 * block, and sending start and complete taps to the view model.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

internal fun LazyListScope.planBlockItems(
    blocks: List<PlanBlock>,
    state: PlannerDayContent,
    viewModel: SessionPlannerViewModel
) {
    itemsIndexed(blocks) { index, block ->
        PlannerBlockItem(
            block,
            index,
            state.pomodoro.activeBlockId == block.blockId,
            state.activeBlockId == block.blockId,
            { viewModel.startBlock(block.blockId) },
            { viewModel.completeBlock(block) }
        )
    }
}
