/*
 * Composable wrapper that draws LabelWithValue from the progress, segments, label and content it
 * holds, making the same call for every value of kind.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable
import ui.LabelWithValue

/** Recomposition entry for [LabelWithValue]. */
class SegmentedBarContent(
    val progress: Float,
    val segments: List<*>,
    val label: String,
    val content: Function1<*, *>,
    val changedBits: Int,
    val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> LabelWithValue(progress, segments, label, content)
            else -> LabelWithValue(progress, segments, label, content)
        }
    }
}
