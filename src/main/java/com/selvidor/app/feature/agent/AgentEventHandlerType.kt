package com.selvidor.app.feature.agent

import app.planner.model.ContentPart

/** Receives the parts of a streamed agent turn as they arrive. */
fun interface AgentEventHandler {
    suspend fun onEvent(event: ContentPart)
}
