/*
 * Composable wrapper that draws PlannerTopSection with the held state and store, whatever the
 * value of kind.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable
import ui.PlannerTopSection

/** Recomposition entry for [PlannerTopSection]. */
class PlannerHeader(
    val state: PlannerState,
    val actions: PlannerStore,
    val changedBits: Int,
    val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> PlannerTopSection(state, actions)
            else -> PlannerTopSection(state, actions)
        }
    }
}
