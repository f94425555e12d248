/*
 * Builds the tutor agent screen in Compose. AgentScreen takes the repositories from composition
 * locals, creates two view models under the keys "agent" and "agent-tasks", and uses the agent
 * model's state to choose a phase view. Ready lays out the header, the conversation list, the
 * chosen documents, the pending attachments and the composer. It opens History and Memory from
 * view-model flags, and Tasks or Settings from a local sheet string. A picked file goes through
 * attach, which uses readAtMost to read at most one byte past the configured limit, works out a
 * name and MIME type, and then either hands the bytes to the view model or sets an error.
 */
package ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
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
import app.api.ExamRemoteRepository
import app.messaging.RegistrarScopes
import app.planner.model.AccentColor
import app.planner.model.AgentAttachment
import app.planner.model.AgentMessage
import app.planner.model.AgentTask
import app.ui.progress.LocalConfig
import com.selvidor.app.R
import com.selvidor.app.feature.agent.AgentActionDispatcher
import com.selvidor.app.feature.agent.AgentInputHandler
import com.selvidor.app.feature.agent.AgentDismissAction
import com.selvidor.app.feature.agent.AgentScreenCallback
import com.selvidor.app.feature.agent.ClearStateCallback
import com.selvidor.app.feature.agent.IndexedListMapper
import com.selvidor.app.feature.agent.MarkCompleteAction
import com.selvidor.app.feature.agent.OperationController
import com.selvidor.app.feature.agent.ResetLoadingAction
import com.selvidor.app.feature.agent.AgentPanelSlot
import com.selvidor.app.feature.agent.AgentScreenContent
import com.selvidor.app.feature.agent.AgentSectionContent
import com.selvidor.app.feature.agent.AgentTextFieldContent
import com.selvidor.app.feature.agent.ComposableSwitchLambda
import com.selvidor.app.feature.agent.IgnoreAgentResult
import com.selvidor.app.feature.agent.openIconButton
import com.selvidor.app.feature.agent.dismissTextButton
import com.selvidor.app.feature.agent.singleLineInput
import com.selvidor.app.feature.agent.labelContent
import com.selvidor.app.feature.agent.textContent
import com.selvidor.app.feature.agent.AgentMemorySheetContent
import com.selvidor.app.feature.agent.SelectableChip
import com.selvidor.app.feature.agent.AgentOnboardingContent
import com.selvidor.app.feature.agent.AgentSettingsSheet
import com.selvidor.app.feature.agent.AgentSlotContent
import com.selvidor.app.feature.agent.AgentViewModel
import com.selvidor.app.feature.agent.AgentViewModel2
import com.selvidor.app.feature.agent.PlannerInputHandler
import com.selvidor.app.feature.agent.SaveFileAction
import com.selvidor.app.feature.agent.TaskActionInvoker
import com.selvidor.app.feature.agent.addTask
import com.selvidor.app.feature.agent.fetchConfig
import com.selvidor.app.feature.agent.search
import repository.FeatureRepository

/**
 * The tutor agent: its phases (loading, unavailable, onboarding, ready), the conversation with
 * its streamed runs, the composer with attachments and chosen documents, and the sheets for the
 * saved conversations, the memory, the tasks and the settings. [enabled] is whether the account
 * may use the agent at all (the screen stays on the unavailable banner otherwise).
 */
@Composable
fun AgentScreen(enabled: Boolean) {
    // The locals are cast to the concrete types the view models take; a provider of another type
    // makes the cast throw.
    val repository = LocalConfig.LocalAgentRepository.current as ExamRemoteRepository
    val content = LocalConfig.LocalSyncSnapshot.current as repository.ContentRepository
    // The factory runs only when the view-model store has no model under this key, so later
    // compositions get the same instance back. FeatureRepository unwraps fetchConfig's Result with
    // getOrThrow, so a failed fetch surfaces as an exception from getAgentStatus.
    val vm: AgentViewModel = viewModel(key = "agent", factory = agentFactory {
        AgentViewModel(repository, content, FeatureRepository { repository.fetchConfig().getOrThrow() })
    })
    // A key separate from "agent" lets both view models live in the same store at once.
    val tasksVm: AgentViewModel2 = viewModel(key = "agent-tasks", factory = agentFactory { AgentViewModel2(repository) })
    val owner = LocalLifecycleOwner.current
    // Registers the screen's lifecycle observer (a resume refreshes the agent) and removes it on leaving.
    DisposableEffect(owner, vm) { AgentScreenCallback(0, owner, vm).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
    val state by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Text(state.config?.agentName ?: stringResource(R.string.agent_title), style = MaterialTheme.typography.titleLarge)
        // The order of the branches matters: a disabled account or phase 2 takes priority over
        // every other state. Phase 1 shows loading and phase 3 shows onboarding. Any other phase
        // number, 0 included, falls through to Ready.
        when {
            !enabled || state.phase == 2 -> Text(state.banner ?: stringResource(R.string.agent_paused))
            state.phase == 1 -> AgentSlotContent.LoadingIndicator()
            state.phase == 3 -> Onboarding(vm, state.banner)
            else -> Ready(vm, tasksVm)
        }
    }
}

/**
 * Makes a factory with a single initializer for VM's class; reified keeps that class available at
 * runtime for addInitializer.
 */
private inline fun <reified VM : androidx.lifecycle.ViewModel> agentFactory(noinline make: () -> VM) =
    androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(VM::class) { make() } }

/** The five onboarding answers; at least one is needed (the first commit's onboarding form). */
@Composable
private fun Onboarding(vm: AgentViewModel, banner: String?) {
    val colors = app.theme.LocalExtendedColors.current
    // Five answer states are remembered for the whole composition and start as empty strings, not
    // null.
    val answers = remember { List(5) { mutableStateOf<String?>("") } }
    // When the composition provides no software keyboard controller, a remembered
    // RecordingKeyboardController is passed instead, so the onboarding content always receives
    // one.
    val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        ?: remember { androidx.compose.ui.platform.RecordingKeyboardController() }
    val focus = androidx.compose.ui.platform.LocalFocusManager.current
    // Submitting is allowed once any answer has non-blank text: "", " ", "x", "", "" gives true,
    // and five blank answers give false.
    val enabled = answers.any { !it.value.isNullOrBlank() }
    AgentOnboardingContent(colors, enabled, remember(colors) { g6.a_2(colors.accent) }, answers[0], answers[1], answers[2], answers[3],
        answers[4], focus, keyboard, vm, colors.onAccent).invoke()
    banner?.let { Text(it) }
}

/** The ready tutor: header actions, banner, conversation, chosen documents and attachments, composer, sheets. */
@Composable
private fun ColumnScope.Ready(vm: AgentViewModel, tasksVm: AgentViewModel2) {
    val state by vm.state.collectAsState()
    val input by vm.input.collectAsState()
    val context = LocalContext.current
    // "" means no sheet is open; "tasks" and "settings" are the only values the when at the end of
    // Ready reacts to.
    val sheet = remember { mutableStateOf("") }
    val menuOpen = remember { mutableStateOf(false) }
    // This state is typed Any?, so the sheet check further down compares it with == true rather
    // than reading it as a Boolean.
    val docsOpen = remember { mutableStateOf<Any?>(false) }
    val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        ?: remember { androidx.compose.ui.platform.RecordingKeyboardController() }
    // The contracts and callbacks are kept across compositions, so the launchers stay registered once.
    val imagePicker = rememberLauncherForActivityResult(remember { ActivityResultContracts.GetContent() },
        remember(vm) { { uri: Uri? -> uri?.let { attach(context, vm, it, "image/*") }; Unit } })
    // OpenDocument takes an array of MIME types, which is passed at launch, whereas GetContent
    // above takes a single type string.
    val filePicker = rememberLauncherForActivityResult(remember { ActivityResultContracts.OpenDocument() },
        remember(vm) { { uri: Uri? -> uri?.let { attach(context, vm, it, "application/octet-stream") }; Unit } })

    val colors = app.theme.LocalExtendedColors.current
    // The header's actions, with the agent's panel icons: the saved conversations, the memory, the tasks, the settings.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // History and memory open through view-model flags, while tasks and settings open through
        // the local sheet string.
        IconButton({ vm.openHistory() }) { AgentPanelSlot(7, colors)() }
        TextButton({ vm.openMemory() }) { Text(stringResource(R.string.agent_memory_title)) }
        // The tasks are loaded before the sheet string is set, so the sheet opens on a fresh
        // request.
        IconButton({ tasksVm.load(); sheet.value = "tasks" }) { AgentPanelSlot(6, colors)() }
        IconButton({ sheet.value = "settings" }) { AgentPanelSlot(8, colors)() }
    }
    // Today's usage against the daily limit, for example "3 / 20".
    state.config?.let { c -> Text("${c.usedToday} / ${c.dailyLimit}") }
    // Pulse draws nothing when the state has no pulse.
    Pulse(context, state.pulse)
    state.banner?.let { b ->
        Row { Text(b, Modifier.weight(1f)); TextButton(AgentActionDispatcher(2, vm)) { Text(stringResource(R.string.agent_menu_close)) } }
    }
    if (state.resumedHint) Text(stringResource(R.string.agent_resumed_last))
    if (state.recovering) Text(stringResource(R.string.agent_thinking_label))
    state.compactionPct?.let { Text("−$it%") }
    // The welcome markdown appears only before the first message, and only if it is not blank.
    if (state.messages.isEmpty()) state.config?.welcomeMd?.takeIf { it.isNotBlank() }?.let { Text(it) }
    LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
        // The content type is each message's role, so the list reuses row layouts between messages
        // with the same role.
        items(state.messages.size, contentType = IndexedListMapper({ m -> (m as AgentMessage).role }, state.messages, 0)) { i ->
            MessageRow(context, state.messages[i])
        }
        // While a run is sending, its live tool steps are appended as the list's last item.
        if (state.sending) item { com.selvidor.app.feature.agent.AgentStepsRenderer(state.liveActivity, Modifier, null).render() }
    }
    // The chosen documents.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Only ready documents that are also selected are listed; a selected id with no matching
        // ready document is not shown here.
        state.readyDocs.filter { it.id in state.selectedDocIds }.forEach { d ->
            ComposableSwitchLambda(0, d.title ?: d.id) { vm.toggleSelection(d.id) }.render()
        }
    }
    // The attachments of the next message.
    state.pendingAttachments.forEach { a ->
        AgentSectionContent(a, remember(a.localId) { { vm.removeAttachment(a.localId) } }, remember(a.localId) { { vm.upload(a.localId) } }, 1)()
    }
    // The composer: its text goes to the view model's input (AgentInputHandler 0); send hands it to the run (AgentInputHandler 2).
    val draft = remember { mutableStateOf(input) }
    // remember(vm) keeps a single input handler until the view model changes.
    val onInput = remember(vm) { AgentInputHandler(vm, 0) }
    // The draft is seeded from input only once, so later changes to the view model's input do not
    // overwrite what is in the field. The field is disabled while a run is sending.
    OutlinedTextField(draft.value, { draft.value = it; onInput(it) }, Modifier.fillMaxWidth(), enabled = !state.sending,
        placeholder = textContent(stringResource(R.string.agent_composer_hint)))
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        openIconButton(menuOpen) { Text("+") }()
        DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
            DropdownMenuItem({ Text(stringResource(R.string.agent_attachment_image)) }, { menuOpen.value = false; imagePicker.launch("image/*") })
            DropdownMenuItem(AgentSlotContent.AttachFileLabel, {
                menuOpen.value = false
                // The view model's supported MIME list becomes the system picker's type filter.
                filePicker.launch(AgentViewModel.supportedMimeTypes.toTypedArray())
            })
            DropdownMenuItem({ Text(stringResource(R.string.agent_doc_picker_title)) }, { menuOpen.value = false; MarkCompleteAction(OperationController(!state.sending, keyboard), docsOpen, 0)() })
        }
        AgentTextFieldContent(0, draft, stringResource(R.string.agent_send), remember(vm) { AgentInputHandler(vm, 2) })()
    }

    // These sheets are driven by view-model flags, so closing them goes through the view model,
    // not through local state.
    if (state.historyOpen) History(vm)
    if (state.memoryOpen) Memory(vm)
    // The ready documents to choose from (MarkCompleteAction opens it once the keyboard is hidden).
    if (docsOpen.value == true) {
        ModalBottomSheet({ docsOpen.value = false }) {
            Text(stringResource(R.string.agent_doc_picker_title))
            if (state.readyDocs.isEmpty()) Text(stringResource(R.string.agent_doc_picker_empty))
            state.readyDocs.forEach { d ->
                SelectableChip(d.title ?: d.id, d.id in state.selectedDocIds) { vm.toggleSelection(d.id) }
            }
            TextButton({ docsOpen.value = false }) { Text(stringResource(R.string.agent_doc_picker_confirm)) }
        }
    }
    // A single string holds the open sheet, so tasks and settings cannot be open together;
    // dismissing either one resets it to "".
    when (sheet.value) {
        "tasks" -> ModalBottomSheet({ sheet.value = "" }) { Tasks(tasksVm) }
        "settings" -> ModalBottomSheet({ sheet.value = "" }) { Settings(context, vm) { sheet.value = "" } }
    }
}

/** What is new — the memory and persona update times, and new skills for 8 s after they are first seen. */
@Composable
private fun Pulse(context: Context, pulse: app.planner.model.AgentPulse?) {
    pulse ?: return
    // The same preferences file is used by Settings.
    val prefs = context.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
    // Only entries that are AgentPulseSkill values count; the latest updatedAt among them is
    // picked by string order.
    val newest = pulse.newSkills.mapNotNull { (it as? app.planner.model.AgentPulseSkill)?.updatedAt }.maxOrNull()
    // Stored and new times are compared as strings, so they must share one sortable format.
    // remember(newest) recomputes the flag only when the newest time changes.
    val flash = remember(newest) { mutableStateOf(newest != null && newest > (prefs.getString("pulse_skill_seen_at", "") ?: "")) }
    // The effect is keyed on newest, so the seen-time is marked once for each new value, and only
    // while the flash is on.
    LaunchedEffect(newest) {
        if (flash.value && newest != null) com.selvidor.app.feature.agent.markPulseSkillSeen(context, newest, flash)
    }
    if (flash.value) pulse.newSkills.forEach { s -> (s as? app.planner.model.AgentPulseSkill)?.let { Text("✦ ${it.name}: ${it.description}") } }
    pulse.memoryUpdatedAt?.let { Text("${stringResource(R.string.agent_memory_title)} · $it") }
}

/**
 * One message as the agent's message row ([AgentScreenContent]): the user's on the right, a reply
 * beside the avatar with its plan, its attachments (a quiz opens, a file downloads) and the copy
 * button.
 */
@Composable
private fun MessageRow(context: Context, m: AgentMessage) {
    val theme = app.theme.LocalExtendedColors.current
    // The theme colours' packed values are converted to Long for AccentColors; remember(theme)
    // rebuilds them only when the palette changes.
    val accent = remember(theme) { app.chat.render.AccentColors(theme.accent.value.toLong(), theme.accentContainer.value.toLong(), theme.onAccentContainer.value.toLong()) }
    val isUser = m.role == "user"
    // User messages ignore attachment taps. On a reply, only a quiz attachment with a refId acts,
    // by setting the pending route to "quiz/" plus the id; other kinds do nothing when opened.
    val open: (AgentAttachment) -> Unit = if (isUser) IgnoreAgentResult else { a -> if (a.kind == "quiz" && a.refId != null) RegistrarScopes.pendingRoute.value = "quiz/${a.refId}" }
    // A reply's attachment download saves from the attachment's url through SaveFileAction.
    val download: (AgentAttachment) -> Unit = if (isUser) IgnoreAgentResult else { a -> SaveFileAction(context, a.url, a).invoke() }
    androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        AgentScreenContent(isUser, accent, theme, 14.dp, 10.dp, m, MaterialTheme.typography.bodyLarge, theme.bubbleText, m.content, open, download).invoke(this)
    }
}

/** The saved conversations; tap to open, delete after confirming. */
@Composable
private fun History(vm: AgentViewModel) {
    val state by vm.state.collectAsState()
    // An empty string means no delete is waiting for confirmation.
    val pendingDelete = remember { mutableStateOf("") }
    val colors = app.theme.LocalExtendedColors.current
    ModalBottomSheet(AgentActionDispatcher(3, vm)) {
        Text(stringResource(R.string.agent_history_title))
        if (state.history.isEmpty()) Text(stringResource(R.string.agent_history_empty))
        state.history.forEach { c ->
            Row {
                // Tapping a conversation's title opens it through the view model; the sheet's
                // dismissal goes through AgentActionDispatcher 3.
                Text(c.title ?: c.conversationId, Modifier.weight(1f).clickable { vm.openConversation(c.conversationId) })
                IconButton({ pendingDelete.value = c.conversationId }) { AgentPanelSlot(3, colors)() }
            }
        }
    }
    // The confirmation's buttons (AgentTextFieldContent): OK deletes the pending conversation and clears it, Cancel clears it.
    if (pendingDelete.value.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { pendingDelete.value = "" },
            confirmButton = { AgentTextFieldContent({ id: String -> vm.deleteConversation(id) }, pendingDelete.value, pendingDelete, 0, 1)() },
            dismissButton = { AgentTextFieldContent({ _: String -> pendingDelete.value = "" }, pendingDelete.value, pendingDelete, 0, 0)() },
            text = AgentSlotContent.HistoryDeleteConfirm,
        )
    }
}

/** What the tutor knows about the user and what it remembered; edit, save or clear. */
@Composable
private fun Memory(vm: AgentViewModel) {
    val state by vm.state.collectAsState()
    // Nothing is drawn until the memory has loaded.
    val memory = state.memory ?: return
    // Both edit states are keyed on memory, so a newly loaded memory replaces any unsaved edits.
    val user = remember(memory) { mutableStateOf(memory.userMd ?: "") }
    val remembered = remember(memory) { mutableStateOf(memory.memoryMd ?: "") }
    val confirmClear = remember { mutableStateOf(false) }
    val colors = app.theme.LocalExtendedColors.current
    // The dismiss action sits in state, so the sheet content receives a stable holder for it.
    val dismiss = remember(vm) { mutableStateOf<() -> Unit>({ vm.closeMemory() }) }
    ModalBottomSheet({ vm.closeMemory() }) {
        AgentMemorySheetContent(colors, 2000, user, 4000, remembered, memory, vm::saveMemory, vm::closeMemory, dismiss)
        IconButton({ confirmClear.value = true }) { AgentPanelSlot(4, colors)() }
    }
    if (confirmClear.value) AlertDialog(
        onDismissRequest = { confirmClear.value = false },
        confirmButton = { TextButton(ResetLoadingAction(AgentActionDispatcher(0, vm), confirmClear)) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = dismissTextButton(confirmClear) { Text(stringResource(R.string.agent_history_cancel)) },
        text = AgentSlotContent.MemoryClearConfirm,
    )
}

/** The tasks in three sections; add, move to the next status, delete, search. */
@Composable
private fun Tasks(vm: AgentViewModel2) {
    val state by vm.state.collectAsState()
    val title = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val pendingDelete = remember { mutableStateOf<AgentTask?>(null) }
    // Both task handlers are remembered per view model, so the rows below do not recreate them on
    // recomposition.
    val next = remember(vm) { PlannerInputHandler(vm, 1) }
    val delete = remember(vm) { PlannerInputHandler(vm, 2) }
    val colors = app.theme.LocalExtendedColors.current
    Text(stringResource(R.string.agent_tasks_title))
    state.banner?.let { Text(it) }
    singleLineInput(title, AgentSlotContent.TasksAddHint)()
    // The button is disabled for a blank title; after the task is added, the title is cleared for
    // the next one.
    IconButton({ vm.addTask(title.value); title.value = "" }, enabled = title.value.isNotBlank()) { AgentPanelSlot(9, colors)() }
    singleLineInput(query, labelContent(stringResource(R.string.agent_tasks_search)))()
    TextButton({ vm.search(query.value) }) { Text(stringResource(R.string.agent_tasks_search)) }
    // Search results are read from the state's history list and shown above the sections.
    state.history.forEach { t -> Text("⌕ ${t.title}") }
    // The empty message is suppressed while loading, so it does not flash before the first result
    // arrives.
    if (state.tasks.isEmpty() && !state.isLoading) Text(stringResource(R.string.agent_tasks_empty))
    listOf("todo" to R.string.agent_tasks_section_todo, "in_progress" to R.string.agent_tasks_section_in_progress, "done" to R.string.agent_tasks_section_done)
        .forEach { (status, label) ->
            val section = state.tasks.filter { it.status == status }
            if (section.isNotEmpty()) {
                Text(stringResource(label), style = MaterialTheme.typography.titleSmall)
                section.forEach { t ->
                    Row {
                        // Tapping a task's title hands it to the next-status handler.
                        Text(t.title, Modifier.weight(1f).clickable(onClick = TaskActionInvoker(next, t, 0)))
                        IconButton({ pendingDelete.value = t }) { AgentPanelSlot(10, colors)() }
                    }
                }
            }
        }
    // The dialog is shown for as long as a task is pending; cancel and outside taps both reset it
    // to null.
    pendingDelete.value?.let { t ->
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            confirmButton = { TextButton(ClearStateCallback(0, pendingDelete as b0.i1_2<*> as b0.i1_2<Any?>, t.id, delete)) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ pendingDelete.value = null }) { Text(stringResource(R.string.agent_tasks_cancel)) } },
            text = AgentSlotContent.TasksDeleteConfirm,
        )
    }
}

/** Compact text and haptics (kept in the agent's preferences), and a new conversation. */
@Composable
private fun ColumnScope.Settings(context: Context, vm: AgentViewModel, close: () -> Unit) {
    val prefs = context.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
    @Suppress("UNCHECKED_CAST")
    val compact = remember { mutableStateOf<Any>(prefs.getBoolean("compact_text", false)) as androidx.compose.runtime.MutableState<Any> }
    @Suppress("UNCHECKED_CAST")
    val haptics = remember { mutableStateOf<Any>(prefs.getBoolean("haptics", true)) as androidx.compose.runtime.MutableState<Any> }
    val confirmNew = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val accent = remember {
        // If the stored accent name is missing or matches no entry, EMERALD is used.
        mutableStateOf<Any>(AccentColor.entries.firstOrNull { it.name == prefs.getString("accent", null) } ?: AccentColor.EMERALD)
    } as androidx.compose.runtime.MutableState<Any>
    // The last argument selects which setting the callback writes: 0 accent, 1 compact text, 2
    // haptics.
    val setAccent = remember(accent) { com.selvidor.app.feature.agent.AgentSettingsCallback(context, accent, 0) }
    val setCompact = remember(compact) { com.selvidor.app.feature.agent.AgentSettingsCallback(context, compact, 1) }
    val setHaptics = remember(haptics) { com.selvidor.app.feature.agent.AgentSettingsCallback(context, haptics, 2) }
    AgentSettingsSheet(app.theme.LocalExtendedColors.current, accent.value as AccentColor, { setAccent(it) },
        compact.value as Boolean, { setCompact(it) }, haptics.value as Boolean, { setHaptics(it) },
        { close(); vm.openMemory() }, confirmNew)
    if (confirmNew.value) AlertDialog(
        onDismissRequest = { confirmNew.value = false },
        confirmButton = { TextButton(AgentDismissAction(AgentActionDispatcher(1, vm), close, confirmNew, 0)) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = dismissTextButton(confirmNew) { Text(stringResource(R.string.agent_history_cancel)) },
        text = AgentSlotContent.NewConversationConfirm,
    )
}

/** Reads the picked file; over the size limit (`max_file_mb`) it is refused, else attached. */
private fun attach(context: Context, vm: AgentViewModel, uri: Uri, fallbackMime: String) {
    // Without a config or a maxFileMb, the limit is 10 MB, which is 10 × 1024 × 1024 = 10485760
    // bytes.
    val maxMb = vm.uiState.value.config?.maxFileMb ?: 10
    val maxBytes = maxMb * 1024L * 1024L
    val bytes = try {
        // One byte past the limit is read, so an oversize file is caught without reading all of
        // it: with a 10 MB limit, a 12 MB file yields 10485761 bytes and is refused below. A null
        // stream returns without any error.
        context.contentResolver.openInputStream(uri)?.use { readAtMost(it, maxBytes + 1) } ?: return
    } catch (e: Exception) {
        // Any failure while reading sets the error and stops; nothing is attached.
        vm.setError(e.message ?: "Failed to read file")
        return
    }
    // The display name comes from the provider first, then from the last path segment, and is ""
    // if neither gives one.
    val name = context.contentResolver.query(uri, null, null, null, null)?.use { c ->
        val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (col >= 0 && c.moveToFirst()) c.getString(col) else null
    } ?: uri.lastPathSegment?.substringAfterLast('/') ?: ""
    // MIME lookup order: the resolver's type, then the platform map by lowercased extension, then
    // the local table, then fallbackMime. For "Notes.MD" with no resolver type, "md" is tried in
    // both maps.
    val mime = context.contentResolver.getType(uri)
        ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
        ?: mimeByExtension[name.substringAfterLast('.', "").lowercase()] ?: fallbackMime
    // The size check relies on the extra byte from the read: only a file longer than the limit can
    // give more than maxBytes bytes.
    if (bytes.size > maxBytes) {
        vm.setError(context.getString(R.string.agent_error_image_size_exceeded))
        return
    }
    // Only files within the limit reach the view model as bytes with their resolved type and name.
    vm.addAttachment(bytes, mime, name)
}

/** At most [limit] bytes of [input]: a file past the size limit is read one byte past it, not whole. */
internal fun readAtMost(input: java.io.InputStream, limit: Long): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    val buf = ByteArray(8192)
    // The loop stops at the limit or at end of stream, and each read asks for at most min(8192,
    // remaining) bytes; with a limit of 10 it asks for 10.
    while (out.size() < limit) {
        val n = input.read(buf, 0, minOf(buf.size.toLong(), limit - out.size()).toInt())
        // read returns -1 at end of stream; a shorter file just yields fewer bytes.
        if (n < 0) break
        out.write(buf, 0, n)
    }
    return out.toByteArray()
}

/**
 * A fallback table that is consulted only when the resolver and the platform map give no type.
 */
private val mimeByExtension = mapOf("pdf" to "application/pdf", "txt" to "text/plain", "md" to "text/markdown", "csv" to "text/csv",
    "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "webp" to "image/webp")
