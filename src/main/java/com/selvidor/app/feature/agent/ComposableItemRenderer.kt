/*
 * Renders an AgentMessage through MessageItem; every branch, whether kind is 0, 1, 2 or anything
 * else, makes the same call, so kind has no effect on the output.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import common.MessageItem
import model.AgentMessage

internal class ComposableItemRenderer(
    private val message: AgentMessage,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> MessageItem(message)
            1 -> MessageItem(message)
            2 -> MessageItem(message)
            else -> MessageItem(message)
        }
    }
}
