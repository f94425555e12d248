package com.selvidor.app.feature.home

internal class AgentConfigLoadAction(
    private val viewModel: HomeViewModel,
) {
    /**
     * Loads the agent config through the view model, which stamps the load's start time.
     */
    suspend fun run() {
        viewModel.loadAgentConfig()
    }
}
