package com.selvidor.app.feature.agent

import com.selvidor.app.R
import core.ConfigRepository
import locale.LocaleManager
import app.planner.model.AgentConfig
import session.SessionStore

/** Loads the agent config; when that fails and no config is cached, shows the transport fallback error. */
class TransportFallbackCoroutine(
  val viewModel: AgentViewModel,
  val config: AgentConfig?,
) : suspend (e7.w) -> Unit {

  override suspend fun invoke(scope: e7.w) {
    // A loaded config goes into SessionStore before applyStatus runs.
    val result = (viewModel.repository as ConfigRepository).fetchConfig()
    result.fold(
      onSuccess = { loaded ->
        SessionStore.config = loaded
        viewModel.applyStatus(loaded)
      },
      onFailure = {
        if (config == null) {
          // When a config was passed in, a failed fetch leaves the UI state unchanged.
          val stateFlow = viewModel.uiState
          // Retries until the state update wins the compare-and-set.
          do {
            // The value is re-read on each attempt, so the copy starts from the latest state and
            // replaces only status and statusError.
            val current = stateFlow.value
            val context = LocaleManager.localizedContext ?: LocaleManager.appContext
            require(context != null) { "LocaleManager.init() must run before string() is used" }
            val message = context.getString(R.string.err_transport_fallback)
          } while (!stateFlow.compareAndSet(current, current.copy(phase = 2, banner = message)))
        }
      },
    )
  }
}
