package com.selvidor.app.feature.planner

import app.planner.model.PlanBlock

/** Block action: [kind] 0 completes the block, any other value starts it. */
fun PlannerCallbackAction(vm: SessionPlannerViewModel, block: PlanBlock, kind: Int) = object : () -> Unit {
    override fun invoke() {
        // Only exactly 0 completes the block. Every other kind, including negatives, starts it by
        // id.
        when (kind) {
            0 -> vm.completeBlock(block)
            else -> vm.startBlock(block.blockId)
        }
    }
}
