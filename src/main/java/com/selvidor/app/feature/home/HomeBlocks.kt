package com.selvidor.app.feature.home

import app.api.DocumentSyncRepository
import app.api.ExamRemoteRepository
import app.api.loadAgentConfig
import app.planner.model.AgentConfig
import app.ui.progress.ProgressManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import repository.AgentConfigRepository as AgentRepository
import repository.DocumentRepository

// The home view model's launched steps: what init, a resume and the retry run.

/** Loads the companion cards (yesterday, today, the week, shaky pages) into the state; a failure keeps the last ones. */
internal class ContentFetchBlock(private val repository: DocumentRepository, private val viewModel: HomeViewModel) {
    suspend fun run() {
        repository.fetchStatus().onSuccess { feed ->
            viewModel._uiState.value = viewModel._uiState.value.copy(companion = feed)
        }
    }
}

/** The first agent-config load, stamped as the resume check's last fetch. */
internal class AgentConfigRefreshBlock(private val viewModel: HomeViewModel) {
    suspend fun run() = viewModel.runHomeRefresh()
}

/** A reload of the agent config (resume, at most every 5 s). */
internal class AgentConfigReloadBlock(private val viewModel: HomeViewModel) {
    suspend fun run() = viewModel.loadAgentConfig()
}

/** The one retry after a failed first agent-config load, after a short pause. */
internal class AgentConfigRetryBlock(private val viewModel: HomeViewModel) {
    suspend fun run() {
        delay(AGENT_CONFIG_RETRY_DELAY_MS)
        viewModel.loadAgentConfig()
    }
}

/**
 * Follows the uploads: when one ends, or the documents it brought finish processing, the documents
 * changed, and the collector refreshes the list (its "documents" event).
 */
internal class HomeRefreshCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        merge(ProgressManager.lazyDefault.stateFlow.map { it.running }.distinctUntilChanged().drop(1).filter { !it }
            .map { "documents" }, ProgressManager.lazyDefault.documentEvents)
            .collect(HomeStateCollector(viewModel, 1))
    }
}

/** Follows the plan the account is on (from `/me`) into the subscription card. */
class HomeLoadCoroutine(private val viewModel: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = viewModel.contentRepository as? DocumentSyncRepository ?: return Unit
        repository.profileFlow.filterNotNull().collect(HomeStateCollector(viewModel, 0))
        return Unit
    }
}

/** The agent's configuration (GET /agent/config) from the agent repository the app provides. */
class AgentConfigSource(private val repository: ExamRemoteRepository) : AgentRepository {
    override suspend fun getAgentStatus(): Result<AgentConfig> = repository.runSafe { repository.loadAgentConfig() }
}

private const val AGENT_CONFIG_RETRY_DELAY_MS = 3_000L
