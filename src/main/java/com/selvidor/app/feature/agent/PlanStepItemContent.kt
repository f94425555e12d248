/*
 * Adds plan steps to a lazy list in one call, giving every row the same palette, current time,
 * compact flag and click handler.
 */
package com.selvidor.app.feature.agent

import accent.StudyAiAccentColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.PlanStep

/** One row per plan step, each followed by a gap that is tighter in compact mode. */
internal fun LazyListScope.planStepItems(
    steps: List<PlanStep>,
    palette: StudyAiAccentColors,
    nowMillis: Long,
    compact: Boolean,
    onStepClick: (PlanStep) -> Unit,
) {
    // With no key, items are identified by position, so reordering steps moves per-item state with
    // the index. The click wrapper is remembered per item and rebuilt only when onStepClick
    // changes, so recomposition keeps the row's onClick stable.
    items(steps) { step ->
        PlanStepRow(
            step = step,
            palette = palette,
            nowMillis = nowMillis,
            compact = compact,
            onClick = remember(onStepClick) { { clicked: PlanStep -> onStepClick(clicked) } },
        )
        // The spacer sits inside each item, so the last step is also followed by a gap of 4 dp
        // when compact or 10 dp otherwise.
        Spacer(Modifier.height(if (compact) 4.dp else 10.dp))
    }
}
