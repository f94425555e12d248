package app.planner.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.AuthService
import app.auth.Authenticated
import app.auth.SessionState
import app.auth.UserPlans
import app.home.snapshot.AgentRepositoryHolder
import app.home.snapshot.ContentRepository
import app.planner.model.PublicTier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlannerViewModel(
    val repository: AuthRepository,
    val contentRepository: ContentRepository,
    val agentRepository: AgentRepositoryHolder
) : ViewModel() {

    /**
     * Throws ClassCastException at construction unless the repository is an AuthService. Plans
     * read null whenever the session isn't Authenticated; collection stops 5 seconds after the
     * last subscriber leaves.
     */
    val plansFlow: StateFlow<UserPlans?> = (repository as AuthService).sessionFlow
        .map { state: SessionState -> (state as? Authenticated)?.plans }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val planSelection = MutableStateFlow<Any?>(null)
    val planSelectionFlow = planSelection.asStateFlow()

    val plansVisible = MutableStateFlow(false)
    val plansVisibleFlow = plansVisible.asStateFlow()

    val currentPlan = MutableStateFlow<Any?>(null)
    val currentPlanFlow = currentPlan.asStateFlow()

    val planDetail = MutableStateFlow<Any?>(null)
    val planDetailFlow = planDetail.asStateFlow()

    val contentState = MutableStateFlow<Any?>(null)
    val contentStateFlow = contentState.asStateFlow()

    val agentState = MutableStateFlow<Any?>(null)
    val agentStateFlow = agentState.asStateFlow()

    // Loaded on first opening of the plans sheet
    val tiers = MutableStateFlow<Any?>(null)
    val tiersFlow = tiers.asStateFlow()

    /**
     * Set by openPlans and cleared by PlannerActionRef kind 2.
     */
    val showPlans = MutableStateFlow(false)
    val showPlansFlow = showPlans.asStateFlow()

    val selectedTier = MutableStateFlow<PublicTier?>(null)
    val selectedTierFlow = selectedTier.asStateFlow()

    val subscribeError = MutableStateFlow<Any?>(null)
    val subscribeErrorFlow = subscribeError.asStateFlow()

    val isSending = MutableStateFlow(false)
    val isSendingFlow = isSending.asStateFlow()

    val isPurchasing = MutableStateFlow(false)
    val isPurchasingFlow = isPurchasing.asStateFlow()

    /**
     * Recomputed whenever selection, tiers or current plan changes; reads false until the first
     * combination is emitted.
     */
    val loadingState: StateFlow<Boolean> = combine(
        planSelection, tiers, currentPlan
    ) { selection, tierList, plan ->
        ResolveLoading(selection, tierList, plan)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val refreshStatus = MutableStateFlow(RefreshState.IDLE)
    val refreshStatusFlow = refreshStatus.asStateFlow()

    /**
     * Each observer gets its own coroutine, so none waits on another, and all are cancelled with
     * viewModelScope when the view model is cleared.
     */
    init {
        viewModelScope.launch { ObserveSessionJob(this@PlannerViewModel) }
        viewModelScope.launch { ObserveContentJob(this@PlannerViewModel) }
        viewModelScope.launch { ObserveAgentJob(this@PlannerViewModel) }
        viewModelScope.launch { ObservePlanSelectionJob(this@PlannerViewModel) }
        viewModelScope.launch { ObservePlanDetailJob(this@PlannerViewModel) }
        viewModelScope.launch { ObserveCurrentPlanJob(this@PlannerViewModel) }
        viewModelScope.launch { ObserveContentStateJob(this@PlannerViewModel) }
        viewModelScope.launch { ObserveAgentStateJob(this@PlannerViewModel) }
        viewModelScope.launch { ObserveTiersJob(this@PlannerViewModel) }
    }

    val sendStatus = MutableStateFlow(UploadState.IDLE)
    val sendStatusFlow = sendStatus.asStateFlow()

    /**
     * Shows the sheet at once; tiers are fetched only while none are held, so reopening reuses the
     * loaded list.
     */
    fun openPlans() {
        showPlans.value = true
        if (tiers.value == null) {
            viewModelScope.launch { LoadTiersJob(this@PlannerViewModel) }
        }
    }
}
