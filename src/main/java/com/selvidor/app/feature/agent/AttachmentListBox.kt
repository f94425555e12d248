/*
 * Hosts the conversation column in a full-size, reversed LazyColumn whose horizontal padding comes
 * from the available width; AttachmentListContent builds its items.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.chat.render.AccentColors
import theme.contentHorizontalPadding

class AttachmentListBox(
    val lazyState: LazyListState,
    val state: FeatureUiState,
    val enabled: Boolean,
    val onAction: AccentColors,
    val color: Color,
    val onItemClick: (String) -> Unit,
    val startIndex: Int,
    val flags: Int,
) {
    @Composable
    operator fun invoke(maxWidth: Dp) {
        // The content is remembered on state, enabled, onAction, color and onItemClick; startIndex
        // and flags are not keys, so a change to only those keeps the earlier content.
        val content = remember(state, enabled, onAction, color, onItemClick) {
            AttachmentListContent(state, enabled, onAction, color, onItemClick, startIndex, flags)
        }
        // With reverseLayout, the first emitted item sits at the bottom.
        LazyColumn(
            Modifier.fillMaxSize()
                .padding(horizontal = contentHorizontalPadding(maxWidth)),
            reverseLayout = true,
            state = lazyState,
            content = content,
        )
    }
}
