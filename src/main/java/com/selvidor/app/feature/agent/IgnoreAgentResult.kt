package com.selvidor.app.feature.agent

import kotlin.jvm.internal.Lambda
import app.planner.model.AgentAttachment

/** Handler that accepts an item and does nothing with it. */
object IgnoreAgentResult : Lambda<Unit>(1), (AgentAttachment) -> Unit {
    /**
     * Accepts any attachment and ignores it, for callers that require a handler.
     */
    override fun invoke(p1: AgentAttachment) {
    }
}
