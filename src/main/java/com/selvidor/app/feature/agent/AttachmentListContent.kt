package com.selvidor.app.feature.agent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import app.chat.render.AccentColors

/**
 * Content of the conversation column. The column is laid out reversed, so the
 * live-activity item, present only while there is live activity, sits at the
 * bottom next to the composer, and the messages sit above it.
 */
class AttachmentListContent(
    val state: FeatureUiState,
    val enabled: Boolean,
    val onAction: AccentColors,
    val color: Color,
    val onItemClick: (String) -> Unit,
    val startIndex: Int,
    val flags: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(listedItems: LazyListScope) {
        with(listedItems) {
            // Emitted before the messages so it lands at the bottom of the reversed column.
            if (state.liveActivity.isNotEmpty()) {
                item(key = "live-activity") {
                    LiveActivityContent(state, enabled)
                }
            }
            // Reversing here undoes the column's bottom-up layout, so the first attachment stays
            // on top. Keys are ids, so duplicate ids make the lazy list throw.
            val all = state.attachments.reversed()
            items(all, key = { it.id }) { item ->
                PlanStepItemContent(item, onAction, color, enabled, onItemClick, startIndex, flags)
            }
        }
    }
}
