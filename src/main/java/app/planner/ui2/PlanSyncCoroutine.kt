package app.planner.ui2

import kotlinx.coroutines.CoroutineScope

/** Loads the agent status and publishes it when the agent is enabled. */
internal fun syncPlanActor(viewModel: PlannerViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.agentRepository.getAgentStatus().onSuccess { cfg ->
        if (cfg.enabled) {
            // On failure or when the agent is disabled, checkout keeps its previous value.
            viewModel.checkout.value = cfg
        }
    }
}
