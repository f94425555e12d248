/*
 * Wraps a string callback and a plan summary into a zero-argument action that passes the item's
 * planId to the callback when invoked.
 */
package com.selvidor.app.feature.planner

import app.planner.model.PlanSummary

class PlannerItemAction(
    private val callback: (String) -> Unit,
    private val item: PlanSummary,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every branch makes the same call, so the kind value never changes the result.
        when (kind) {
            0 -> callback(item.planId)
            1 -> callback(item.planId)
            2 -> callback(item.planId)
            3 -> callback(item.planId)
            else -> callback(item.planId)
        }
    }
}
