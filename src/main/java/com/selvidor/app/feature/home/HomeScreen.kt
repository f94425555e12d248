package com.selvidor.app.feature.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.api.DocumentSyncRepository
import app.api.ExamRemoteRepository
import app.api.TaskApiClient
import app.planner.model.LibraryDocument
import app.planner.model.Shaky
import app.planner.model.SubscriptionInfo
import app.planner.model.Today
import app.planner.model.Week
import app.planner.model.Yesterday
import app.ui.progress.LocalConfig
import com.selvidor.app.R
import kotlinx.coroutines.flow.StateFlow
import preflight.UsageLimits

/**
 * The home tab, with its view model built over the repositories the app provides: the documents
 * and account (LocalSyncSnapshot), the agent (LocalAgentRepository) and the planner's client for
 * the companion cards (LocalReminderSnapshot).
 */
@Composable
fun HomeScreen(onOpenDocument: (String) -> Unit, onOpenLibrary: () -> Unit, onOpenAgent: () -> Unit, onOpenReview: () -> Unit) {
    val context = LocalContext.current.applicationContext
    val documents = LocalConfig.LocalSyncSnapshot.current as DocumentSyncRepository
    val agent = LocalConfig.LocalAgentRepository.current as ExamRemoteRepository
    val planner = LocalConfig.LocalReminderSnapshot.current as TaskApiClient
    val viewModel: HomeViewModel = viewModel(
        key = "home",
        factory = viewModelFactory { initializer { HomeViewModel(documents, context, AgentConfigSource(agent), planner) } },
    )
    HomeScreen(viewModel, documents.subscriptionFlow, onOpenDocument, onOpenLibrary, onOpenAgent, onOpenReview)
}

/**
 * The home tab's screen: the first-run tip, then the first commit's HomeScreenContent over the
 * state. Each resume reloads what is due. The dashboard has no settings, image, search or back
 * control, so those four callbacks are the no-op ones; a tab it opens by route goes to [onOpenReview]
 * for the review.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    limits: StateFlow<UsageLimits>,
    onOpenDocument: (String) -> Unit,
    onOpenLibrary: () -> Unit,
    onOpenAgent: () -> Unit,
    onOpenReview: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) { AgentStatusObserverBlock(lifecycleOwner, viewModel)(this) }
    val usage = limits.collectAsState()
    val showTip = remember { mutableStateOf(false) }
    LaunchedEffect(usage.value) { FirstRunTipsCheck(context, usage, showTip, null).invoke(coroutines.CoroutineScope.of(this), null) }
    Column(Modifier.fillMaxSize()) {
        if (showTip.value) {
            Card(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(stringResource(R.string.plan_intro_title), style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(R.string.plan_intro_subtitle))
                    TextButton(onClick = FirstRunTipAction(context, showTip)) { Text(stringResource(R.string.plan_intro_dismiss)) }
                }
            }
        }
        HomeScreenContent(
            state, 16f, RefreshReference(viewModel), HomeNoOpCallback, { tab -> if (tab == "review") onOpenReview() },
            onOpenAgent, HomeNoOpTrigger, HomeNoOpAction2, { doc -> onOpenDocument(doc.id) }, onOpenLibrary, HomeEmptyAction2,
        )
    }
}

/** A destination the home opens, by its route (the review: "review"). */
typealias HomeTab = String

/**
 * The dashboard: the greeting, the plan and its days left, the agent's entry ([onNewChat]), the
 * companion cards (the shaky pages open the review through [onSelectTab]), the counts, the library
 * card and the newest documents ([onSeeAll] the library), the document to pick up and each
 * document ([onOpenFile]), or an error card with [onRetry] when none could be loaded.
 * [onSettingsClick], [onPickImage], [onClearSearch] and [onBackClick] have no control here.
 */
@Composable
fun PlannerScaffold(
    state: HomeUiState,
    topPadding: Float,
    onRetry: () -> Unit,
    onSettingsClick: () -> Unit,
    onSelectTab: (HomeTab) -> Unit,
    onNewChat: () -> Unit,
    onPickImage: () -> Unit,
    onClearSearch: () -> Unit,
    onOpenFile: (DocumentSummaryDto) -> Unit,
    onSeeAll: () -> Unit,
    onBackClick: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val docs = state.realDocs as List<LibraryDocument>
    LazyColumn(Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = topPadding.dp)) {
        item {
            Text(listOfNotNull(stringResource(state.greetingRes), state.userName).joinToString(", "), style = MaterialTheme.typography.headlineSmall)
        }
        state.subscription?.let { plan -> item { SubscriptionCard(plan) } }
        if (state.agentEnabled) item {
            Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Column(Modifier.padding(12.dp)) {
                    state.agentName?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
                    Button(onClick = onNewChat) { Text(stringResource(R.string.agent_home_cta)) }
                }
            }
        }
        for (card in state.companion.cards) item { CompanionCard(card) { onSelectTab("review") } }
        item {
            if (!state.docsLoading && state.totalDocs > 0) Text(stringResource(R.string.home_docs_counts, state.totalDocs.toString(), state.readyDocs.toString()))
        }
        // The library card: ready documents of all in a ring, and the plan's days left; a tap opens the library.
        if (!state.docsLoading && state.totalDocs > 0) item {
            Card(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable(onClick = onSeeAll)) {
                Column(Modifier.padding(12.dp)) {
                    homeLibraryCardContent(state.readyDocs.toFloat() / state.totalDocs, app.theme.LocalExtendedColors.current, state.readyDocs, state.totalDocs, state.subscription)()
                }
            }
        }
        state.heroDoc?.let { hero ->
            item {
                Card(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { onOpenFile(hero) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(stringResource(R.string.home_hero_label), style = MaterialTheme.typography.labelSmall)
                        Text(hero.title ?: stringResource(R.string.home_untitled_document), style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
        }
        item {
            Column(Modifier.padding(top = 8.dp)) {
                Text(stringResource(R.string.home_section_recent_files), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onSeeAll) { Text(stringResource(R.string.home_action_see_all)) }
            }
        }
        when {
            state.docsLoading -> item { CircularProgressIndicator() }
            state.docsUnavailable -> item {
                Column {
                    Text(stringResource(R.string.docs_error_title), color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.docs_error_action_retry)) }
                }
            }
            else -> for (doc in docs) item {
                Text(
                    doc.title ?: stringResource(R.string.home_untitled_document),
                    Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onOpenFile(doc) },
                )
            }
        }
    }
}

/** The plan the account is on and how many days it has left. */
@Composable
private fun SubscriptionCard(plan: SubscriptionInfo) {
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.home_subscription_label, plan.tierName), style = MaterialTheme.typography.titleSmall)
            plan.expiryText().takeIf { it.isNotEmpty() }?.let { Text(it) }
        }
    }
}

/** One companion card: yesterday's session, today's block, the week, or the shaky pages (a tap opens today's review). */
@Composable
private fun CompanionCard(card: Any?, onOpenReview: () -> Unit) {
    val text = when (card) {
        is Yesterday -> stringResource(R.string.home_companion_yesterday, (card.dayIndex + 1).toString(), card.blocksDone.toString(), card.blocks.toString(), card.minutesDone.toString())
        is Today -> stringResource(R.string.home_companion_today, card.planTitle, (card.dayIndex + 1).toString(), card.blocksDone.toString(), card.blocks.toString())
        is Week -> stringResource(R.string.home_companion_week, card.daysStudied.toString(), card.windowDays.toString(), card.minutes.toString(), card.correct.toString(), card.attempts.toString())
        is Shaky -> stringResource(R.string.home_companion_shaky, card.documentTitle ?: "", card.dueNow.toString())
        else -> return
    }
    val modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    Card(if (card is Shaky) modifier.clickable(onClick = onOpenReview) else modifier) { Text(text, Modifier.padding(12.dp)) }
}
