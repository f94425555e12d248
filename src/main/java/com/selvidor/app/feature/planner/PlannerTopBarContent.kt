/*
 * Renders a planner result as ExamSelectionScreen with the session outcome when kind is 0, or as
 * PlanItemsList for any other kind. Both paths cast the state to SessionResults.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable

class PlannerTopBarContent(
    private val state: PlannerResult,
    private val kind: Int,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> ExamSelectionScreen((state as SessionResults).session.outcome)
            else -> PlanItemsList(state as SessionResults)
        }
    }
}
