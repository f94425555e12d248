package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import ui.renderAgentSteps

/**
 * Renders the agent step list with the captured arguments.
 */
class AgentStepsRenderer(
    private val steps: List<AgentActivity>,
    private val maxSteps: m0.m_2,
    private val badgeResource: Int?
) {
    @Composable
    fun render() {
        // Passes the constructor arguments through unchanged. badgeResource may be null.
        renderAgentSteps(steps, maxSteps, badgeResource)
    }
}
