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
import app.planner.model.AgentConfig
import app.planner.model.AppConfig
import app.planner.model.CreditStatus
import app.planner.model.PaymentMethod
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

    /** The signed-in account's name and e-mail, read from the session's access token. */
    val account = MutableStateFlow<AccountUi?>(null)
    val accountFlow: StateFlow<AccountUi?> = account.asStateFlow()

    /** The app config (support and social links), loaded by fetchResultCoroutine. */
    val paymentResult = MutableStateFlow<AppConfig?>(null)

    /** The agent's config while the agent is enabled (its quota card), set by syncPlanActor. */
    val checkout = MutableStateFlow<AgentConfig?>(null)
    val checkoutFlow: StateFlow<AgentConfig?> = checkout.asStateFlow()

    /** The credit top-up request's state and whether the server lets this account ask for one. */
    val screenState = MutableStateFlow(SendStatus.IDLE)
    val showCancel = MutableStateFlow(false)
    val credits = MutableStateFlow<CreditStatus?>(null)

    /** The payment methods offered for the tier being bought, loaded when it is chosen. */
    val paymentMethods = MutableStateFlow<List<PaymentMethod>?>(null)

    /** The tier the user goes on to pay for; non-null while the payment sheet is open. */
    val order = MutableStateFlow<PublicTier?>(null)

    @Suppress("UNCHECKED_CAST")
    val statsFlow: StateFlow<LibraryStats?> get() = planSelectionFlow as StateFlow<LibraryStats?>
    val upgradeVisibleFlow: StateFlow<Boolean> get() = plansVisibleFlow
    @Suppress("UNCHECKED_CAST")
    val subscriptionFlow: StateFlow<SubscriptionDetails?> get() = currentPlanFlow as StateFlow<SubscriptionDetails?>
    val checkoutVisibleFlow: StateFlow<Boolean> get() = showPlansFlow
    @Suppress("UNCHECKED_CAST")
    val checkoutPlansFlow: StateFlow<List<PublicTier>?> get() = tiersFlow as StateFlow<List<PublicTier>?>
    val selectedPlanFlow: StateFlow<PublicTier?> get() = selectedTierFlow
    val purchasingFlow: StateFlow<Boolean> get() = isPurchasingFlow
    val restoringFlow: StateFlow<Boolean> get() = isSendingFlow
    val checkoutStateFlow: StateFlow<UploadState> get() = sendStatusFlow
    val paymentResultFlow: StateFlow<PublicTier?> = order.asStateFlow()
    val paymentMethodsFlow: StateFlow<List<PaymentMethod>?> = paymentMethods.asStateFlow()
    val orderStateFlow: StateFlow<UploadState> get() = sendStatusFlow
    val appConfigFlow: StateFlow<AppConfig?> = paymentResult.asStateFlow()
    val creditsFlow: StateFlow<CreditStatus?> = credits.asStateFlow()
    val creditStateFlow: StateFlow<SendStatus> = screenState.asStateFlow()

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

    /** Reloads the account: subscription and teacher flag, payments, credit eligibility. */
    fun refreshSubscription() {
        viewModelScope.launch { ObserveCurrentPlanJob(this@PlannerViewModel) }
    }

    fun openCheckout() = PlannerActionRef(0, this).invoke()

    fun closeCheckout() = PlannerActionRef(2, this).invoke()

    /** Marks [tier] as the one the user means to buy. */
    fun selectPlan(tier: PublicTier) {
        selectedTier.value = tier
    }

    /** Goes on to pay for the selected tier: opens the payment sheet and loads its methods. */
    fun submitCheckout() {
        val tier = selectedTier.value ?: return
        order.value = tier
        SubscriptionActionRef(0, this).invoke(tier)
    }

    /** Sends the payment [reference] for the tier on the payment sheet, to be approved by hand. */
    fun selectPaymentMethod(reference: String) = SubscriptionActionRef(1, this).invoke(reference)

    fun dismissOrder() {
        order.value = null
        PlannerActionRef(3, this).invoke()
    }

    /** Asks for a credit top-up of [amountUsd], paid with [reference]. */
    fun requestCredits(amountUsd: String, reference: String) = SubmitCreditReference(this).invoke(amountUsd, reference)

    /** Signs out; the start path then wipes the local data and shows the sign-in screen. */
    fun signOut() = repository.signOut()
}
