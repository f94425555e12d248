/*
 * Holds the home screen's state in one flow, whose greeting is picked from the current hour when
 * the view model is created. On construction it restores the last stored agent config from private
 * preferences, requests content, and launches four background blocks in the view model's scope.
 * Agent-config reloads and content requests are throttled by timestamps in volatile fields. A
 * successful agent load writes the same preference keys that construction reads back, and
 * applyPlans turns a document list into a preview, a hero and counts.
 */
package com.selvidor.app.feature.home

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.AgentConfigCache
import com.selvidor.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.planner.model.LibraryDocument
import repository.AgentConfigRepository as AgentRepository
import repository.ContentRepository
import repository.DocumentRepository
import java.util.Calendar

class HomeViewModel(
    @JvmField internal val contentRepository: ContentRepository,
    private val context: Context?,
    private val agentRepository: AgentRepository,
    private val documentRepository: DocumentRepository?,
) : ViewModel() {

    @Volatile
    internal var loaded: Boolean = false

    @Volatile
    internal var ready = false

    @Volatile
    private var agentConfigLoaded = false

    @Volatile
    private var agentConfigRequested = false

    /** Start time of the last agent-config load. */
    @Volatile
    private var lastAgentConfigLoad = 0L

    @Volatile
    @JvmField
    internal var lastAgentFetch = 0L

    @Volatile
    private var lastContentFetch = 0L

    /**
     * By hour: 4–11 is morning, 12–16 afternoon, 17–21 evening, and 22 through 3 night; for
     * example 16:59 gives afternoon and 3:00 gives night.
     */
    internal val _uiState = MutableStateFlow(
        HomeUiState(
            greetingRes = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                in 4..11 -> R.string.home_greeting_morning
                in 12..16 -> R.string.home_greeting_afternoon
                in 17..21 -> R.string.home_greeting_evening
                else -> R.string.home_greeting_night
            },
        ),
    )
    @JvmField val uiState: app.flow.MutableStateFlow<HomeUiState> = app.flow.MutableStateFlow(_uiState)

    internal fun applyPlans(plans: List<LibraryDocument>) {
        // Newest first by updatedAt, so the preview and the hero both favour recent documents.
        val sorted = plans.sortedWith(compareByDescending { plan -> plan.updatedAt })
        val state = _uiState.value
        // At most PREVIEW_COUNT (3) documents: fewer if the list is shorter, and empty for an
        // empty list.
        val preview = sorted.take(PREVIEW_COUNT)
        // The hero is the first ready document that is not in flight.
        val hero = sorted.firstOrNull { plan ->
            plan.status == READY_STATUS && !plan.inflight
        }
        // Counts cover the whole input, not just the preview, and the ready count ignores the
        // in-flight flag that the hero check uses.
        val total = plans.size
        val readyCount = plans.count { plan ->
            plan.status == READY_STATUS
        }
        // The new lists and the cleared flags go out in one assignment, so collectors get them
        // together.
        _uiState.value = state.copy(
            docsLoading = false,
            realDocs = preview,
            heroDoc = hero,
            totalDocs = total,
            readyDocs = readyCount,
            docsFailed = false,
        )
    }

    init {
        if (context != null) {
            // Show the last known agent config until a fresh one arrives.
            val prefs: SharedPreferences = context.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
            // Nothing is restored until a successful load has set agent_cfg_seen, so a first
            // launch keeps the state's defaults.
            val cachedConfig = if (!prefs.getBoolean("agent_cfg_seen", false)) {
                null
            } else {
                Pair(
                    prefs.getBoolean("agent_cfg_enabled", false),
                    prefs.getString("agent_cfg_name", null),
                )
            }
            if (cachedConfig != null) {
                val (enabled, name) = cachedConfig
                _uiState.value = _uiState.value.copy(agentEnabled = enabled, agentName = name)
            }
        }
        // Runs before the launches below; without a document repository it does nothing.
        fetchContentIfDue()
        viewModelScope.launch { HomeScopeLaunchBlock(this@HomeViewModel).run() }
        viewModelScope.launch { AgentConfigRefreshBlock(this@HomeViewModel).run() }
        viewModelScope.launch { HomeRefreshCoroutine(this@HomeViewModel).run() }
        viewModelScope.launch { DocsRefreshBlock(this@HomeViewModel).run() }
    }

    /** Reloads the agent config, at most once every [AGENT_CONFIG_REFRESH_MS]. */
    fun refreshIfDue() {
        // With the 5,000 ms window, a call 3 s after the last accepted one returns early, while a
        // call 6 s after launches a reload.
        if (System.currentTimeMillis() - lastAgentFetch < AGENT_CONFIG_REFRESH_MS) {
            return
        }
        // The timestamp is set before the launch, so calls that arrive while the reload is still
        // running are throttled too.
        lastAgentFetch = System.currentTimeMillis()
        viewModelScope.launch { AgentConfigReloadBlock(this@HomeViewModel).run() }
    }

    suspend fun loadAgentConfig() {
        lastAgentConfigLoad = System.currentTimeMillis()
        val agentStatus = agentRepository.getAgentStatus()
        agentStatus.onSuccess { status ->
            agentConfigLoaded = true
            AgentConfigCache.current = status
            if (context != null) {
                context.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("agent_cfg_seen", true)
                    .putBoolean("agent_cfg_enabled", status.enabled)
                    .putString("agent_cfg_name", status.agentName)
                    .apply()
            }
            _uiState.value = _uiState.value.copy(
                agentEnabled = status.enabled,
                agentName = status.agentName,
            )
        }
        // Retry once if nothing has been loaded yet.
        if (agentStatus.exceptionOrNull() != null && !agentConfigLoaded && !agentConfigRequested) {
            // The flag is set first and never cleared, so later failures launch no further retry.
            agentConfigRequested = true
            viewModelScope.launch { AgentConfigRetryBlock(this@HomeViewModel).run() }
        }
    }

    fun fetchContentIfDue() {
        val repository = documentRepository ?: return

        // Calls within 2,000 ms of the last accepted one are dropped; for example, a call 1,500 ms
        // after it returns here.
        if (System.currentTimeMillis() - lastContentFetch < CONTENT_FETCH_DEBOUNCE_MS) return

        lastContentFetch = System.currentTimeMillis()
        viewModelScope.launch { ContentFetchBlock(repository, this@HomeViewModel).run() }
    }

    companion object {
        private const val PREVIEW_COUNT = 3
        private const val READY_STATUS = 3
        private const val AGENT_CONFIG_REFRESH_MS = 5_000L
        private const val CONTENT_FETCH_DEBOUNCE_MS = 2_000L
    }
}
