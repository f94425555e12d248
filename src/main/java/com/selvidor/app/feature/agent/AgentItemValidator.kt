package com.selvidor.app.feature.agent

import model.AgentAttachment

/**
 * A stateless singleton that can be passed wherever an (AgentAttachment) -> Unit is required.
 */
object AgentItemValidator : Function1<AgentAttachment, Unit> {
    // Accepts any attachment and does nothing with it.
    override fun invoke(it: AgentAttachment) {
    }
}
