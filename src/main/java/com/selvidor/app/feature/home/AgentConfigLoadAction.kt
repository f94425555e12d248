/*
 * Adapts the view model's agent-config load into a suspend function of a coroutine scope; the
 * scope argument is ignored.
 */
package com.selvidor.app.feature.home

import kotlinx.coroutines.CoroutineScope

internal class AgentConfigLoadAction(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        viewModel.loadAgentConfig()
    }
}
