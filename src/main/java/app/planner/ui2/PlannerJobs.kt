package app.planner.ui2

import app.api.DocumentSyncRepository
import app.api.ExamRemoteRepository
import app.api.loadAgentConfig
import app.auth.AuthService
import app.auth.Authenticated
import app.auth.SessionState
import app.home.snapshot.AgentRepositoryHolder
import app.home.snapshot.ContentRepository
import app.parsing.parseDocuments
import app.planner.model.AgentConfig
import app.planner.model.LibraryDocument
import app.planner.model.PublicTier
import com.selvidor.app.feature.planner.decodeTokenPayload
import com.selvidor.app.feature.planner.optNonBlankString
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/** Where the account's refresh stands. */
enum class RefreshState { IDLE, REFRESHING }

/** True until the account's first load (its library counts) has come in. */
internal fun ResolveLoading(selection: Any?, tiers: Any?, plan: Any?): Boolean = selection == null

/** The account's documents (the library's list), for the profile's counts. */
internal suspend fun ContentRepository.loadDocuments(): Result<List<LibraryDocument>> =
    (this as DocumentSyncRepository).let { repo -> runCatching { repo.fetchDocumentsSource().parseDocuments() } }

/** The agent's config and today's use of it. */
internal suspend fun AgentRepositoryHolder.getAgentStatus(): Result<AgentConfig> =
    (this as ExamRemoteRepository).let { repo -> repo.runSafe { repo.loadAgentConfig() } }

/** Follows the session: the account's name and e-mail come from its access token. */
internal suspend fun ObserveSessionJob(vm: PlannerViewModel) {
    vm.repository.session.collect { state: SessionState ->
        vm.account.value = (state as? Authenticated)?.session?.accessToken?.let { token ->
            val payload = decodeTokenPayload(token)
            AccountUi(
                payload?.optJSONObject("user_metadata")
                    ?.let { md -> optNonBlankString(md, "full_name") ?: optNonBlankString(md, "name") },
                payload?.let { optNonBlankString(it, "email") },
            )
        }
    }
}

/** The library's counts: documents, ready ones and storage used, again each time the documents finish processing. */
internal suspend fun ObserveContentJob(vm: PlannerViewModel) {
    vm.loadSummaryStats()
    app.ui.progress.ProgressManager.lazyDefault.documentEvents.collect { vm.loadSummaryStats() }
}

/** The agent's quota, while the agent is enabled. */
internal suspend fun ObserveAgentJob(vm: PlannerViewModel) = coroutineScope { syncPlanActor(vm)(this) }

/** Whether the server marks this account as a teacher (the teacher entry). */
internal suspend fun ObservePlanSelectionJob(vm: PlannerViewModel) = vm.fetchDetailCoroutine()

/** The app config: support and social links. */
internal suspend fun ObservePlanDetailJob(vm: PlannerViewModel) = vm.fetchResultCoroutine()

/** Loads the account afresh from the server: `/me` (subscription, teacher flag), payments, credits. */
internal suspend fun ObserveCurrentPlanJob(vm: PlannerViewModel) {
    val repo = vm.contentRepository as DocumentSyncRepository
    vm.refreshStatus.value = RefreshState.REFRESHING
    repo.cachedProfile = null
    repo.loadProfile().onSuccess { vm.plansVisible.value = it.teacher }
    ObserveContentStateJob(vm)
    ObserveAgentStateJob(vm)
    vm.refreshStatus.value = RefreshState.IDLE
}

/** The payment history. */
internal suspend fun ObserveContentStateJob(vm: PlannerViewModel) {
    (vm.contentRepository as DocumentSyncRepository).clearCache().onSuccess { (vm.repository as AuthService).setPlans(it) }
}

/** Whether a credit top-up may be asked for (eligible, none pending). */
internal suspend fun ObserveAgentStateJob(vm: PlannerViewModel) {
    (vm.contentRepository as DocumentSyncRepository).fetchDocuments().onSuccess { vm.credits.value = it }
}

/** Follows the subscription the server reports with `/me`, with its payment details. */
internal suspend fun ObserveTiersJob(vm: PlannerViewModel) {
    val repo = vm.contentRepository as DocumentSyncRepository
    repo.profileFlow.collect { vm.currentPlan.value = it?.let { info -> SubscriptionDetails.of(info, repo.paymentDetails) } }
}

/** The tiers on offer (`/tiers`), for the plans sheet. */
internal suspend fun LoadTiersJob(vm: PlannerViewModel) {
    val repo = vm.contentRepository as DocumentSyncRepository
    vm.isSending.value = true
    runCatching {
        val items = JSONObject(repo.api.getText("/tiers")).getJSONArray("items")
        List(items.length()) { i -> parseTier(items.getJSONObject(i)) }
    }.onSuccess { vm.tiers.value = it }.onFailure { vm.subscribeError.value = it.message }
    vm.isSending.value = false
}

private fun parseTier(o: JSONObject): PublicTier {
    fun int(key: String) = if (o.isNull(key)) null else o.optInt(key)
    val features = o.optJSONArray("features")?.let { a -> List(a.length()) { a.optString(it) } } ?: emptyList()
    val labels = o.optJSONObject("feature_labels")?.let { l -> l.keys().asSequence().associateWith { l.optString(it) } } ?: emptyMap()
    return PublicTier(
        o.optString("code"), o.optString("name"), int("max_docs"), int("storage_mb"), int("max_pages_doc"),
        o.optString("budget_usd", "0"), o.optString("budget_duration", "30d"), features, labels,
        o.optString("price_amount", "0"), o.optString("price_currency", "IQD"), o.optBoolean("discount_active"),
        int("discount_percent"), if (o.isNull("effective_price_amount")) null else o.optString("effective_price_amount"),
    )
}

/** The payment methods for the tier about to be bought. */
internal suspend fun LoadPaymentMethodsJob(vm: PlannerViewModel) {
    vm.isPurchasing.value = true
    (vm.contentRepository as DocumentSyncRepository).refreshSubscription()
        .onSuccess { vm.paymentMethods.value = it }
        .onFailure { vm.subscribeError.value = it.message }
    vm.isPurchasing.value = false
}

/** Sends the request for [tier] with the payment [reference]; a sent one shows in the payments. */
internal suspend fun RefreshPlansCoroutine(vm: PlannerViewModel, tier: PublicTier, reference: String) {
    SubmitItemJob(vm, tier, reference).run()
    if (vm.sendStatus.value == UploadState.SENT) ObserveContentStateJob(vm)
}
