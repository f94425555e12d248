/*
 * Appends valueRef.element to a message's content; kind 0 leaves failed as it is, any other kind
 * also sets failed to false.
 */
package com.selvidor.app.feature.agent

import model.AgentMessage
import kotlin.jvm.internal.Ref

private class MessageAppender(private val valueRef: Ref.ObjectRef<String>, private val kind: Int) : (AgentMessage) -> AgentMessage {
    override fun invoke(msg: AgentMessage): AgentMessage {
        return when (kind) {
            // The reference is read on each call, so later changes to its element show up in later
            // results.
            0 -> msg.copy(content = msg.content + valueRef.element)
            else -> msg.copy(content = msg.content + valueRef.element, failed = false)
        }
    }
}
