package com.selvidor.app.feature.agent

import model.AgentAttachment

/** Click callback that hands [item] to [onAction]. */
class AgentItemAction(
    val onAction: (AgentAttachment) -> Unit,
    val item: AgentAttachment,
    val mode: Int
) : () -> Unit {
    /**
     * mode is never read here; every mode just passes item to onAction.
     */
    override fun invoke() = onAction(item)
}
