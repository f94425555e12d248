/*
 * Picks one of two attachment layouts for an item by kind: 0 gives AttachmentItem and any other
 * value gives AttachmentRow, both with the same two callbacks.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import model.AgentAttachment

internal class AgentSectionContent(
    private val item: AgentAttachment,
    private val primary: () -> Unit,
    private val secondary: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AttachmentItem(item, primary, secondary)
            else -> AttachmentRow(item, primary, secondary)
        }
    }
}
