package ui

import android.content.Context
import android.content.Intent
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
import com.selvidor.app.feature.agent.AgentMemorySheetContent
import com.selvidor.app.feature.agent.SelectableChip
import com.selvidor.app.feature.agent.TitleChip
import com.selvidor.app.feature.agent.AgentOnboardingContent
import com.selvidor.app.feature.agent.AgentSettingsSheet
import com.selvidor.app.feature.agent.AgentSlotContent
import com.selvidor.app.feature.agent.AttachmentQuizCardContent
import com.selvidor.app.feature.agent.`AgentScreenKt$AgentScreen$1$observer$1`
import com.selvidor.app.feature.agent.AgentViewModel
import com.selvidor.app.feature.agent.AgentViewModel2
import com.selvidor.app.feature.agent.LifecycleRemover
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
    val repository = LocalConfig.LocalAgentRepository.current as ExamRemoteRepository
    val content = LocalConfig.LocalSyncSnapshot.current as repository.ContentRepository
    val vm: AgentViewModel = viewModel(key = "agent", factory = agentFactory {
        AgentViewModel(repository, content, FeatureRepository { repository.fetchConfig().getOrThrow() })
    })
    val tasksVm: AgentViewModel2 = viewModel(key = "agent-tasks", factory = agentFactory { AgentViewModel2(repository) })
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, vm) {
        val observer = `AgentScreenKt$AgentScreen$1$observer$1`(vm)
        owner.lifecycle.addObserver(observer)
        LifecycleRemover(owner, observer, 0)
    }
    val state by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Text(state.config?.agentName ?: stringResource(R.string.agent_title), style = MaterialTheme.typography.titleLarge)
        when {
            !enabled || state.phase == 2 -> Text(state.banner ?: stringResource(R.string.agent_paused))
            state.phase == 1 -> AgentSlotContent.LoadingIndicator()
            state.phase == 3 -> Onboarding(vm, state.banner)
            else -> Ready(vm, tasksVm)
        }
    }
}

private inline fun <reified VM : androidx.lifecycle.ViewModel> agentFactory(noinline make: () -> VM) =
    androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(VM::class) { make() } }

/** K2: the five onboarding answers; at least one is needed (the first commit's onboarding form). */
@Composable
private fun Onboarding(vm: AgentViewModel, banner: String?) {
    val colors = app.theme.LocalExtendedColors.current
    val answers = remember { List(5) { mutableStateOf<String?>("") } }
    val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
        ?: remember { androidx.compose.ui.platform.RecordingKeyboardController() }
    val focus = androidx.compose.ui.platform.LocalFocusManager.current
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
    val sheet = remember { mutableStateOf("") }
    val menuOpen = remember { mutableStateOf(false) }
    // The contracts and callbacks are kept across compositions, so the launchers stay registered once.
    val imagePicker = rememberLauncherForActivityResult(remember { ActivityResultContracts.GetContent() },
        remember(vm) { { uri: Uri? -> uri?.let { attach(context, vm, it, "image/*") }; Unit } })
    val filePicker = rememberLauncherForActivityResult(remember { ActivityResultContracts.OpenDocument() },
        remember(vm) { { uri: Uri? -> uri?.let { attach(context, vm, it, "application/octet-stream") }; Unit } })

    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        TextButton({ vm.openHistory() }) { Text(stringResource(R.string.agent_history_title)) }
        TextButton({ vm.openMemory() }) { Text(stringResource(R.string.agent_memory_title)) }
        TextButton({ tasksVm.load(); sheet.value = "tasks" }) { Text(stringResource(R.string.agent_tasks_open)) }
        TextButton({ sheet.value = "settings" }) { Text(stringResource(R.string.agent_settings_open)) }
    }
    state.config?.let { c -> Text("${c.usedToday} / ${c.dailyLimit}") }
    Pulse(context, state.pulse)
    state.banner?.let { b ->
        Row { Text(b, Modifier.weight(1f)); TextButton(AgentActionDispatcher(2, vm)) { Text(stringResource(R.string.agent_menu_close)) } }
    }
    if (state.resumedHint) Text(stringResource(R.string.agent_resumed_last))
    if (state.recovering) Text(stringResource(R.string.agent_thinking_label))
    state.compactionPct?.let { Text("−$it%") }
    if (state.messages.isEmpty()) state.config?.welcomeMd?.takeIf { it.isNotBlank() }?.let { Text(it) }
    LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
        items(state.messages.size) { i -> MessageRow(context, state.messages[i], vm.lastAssistantReply()) }
        if (state.sending) item { com.selvidor.app.feature.agent.AgentStepsRenderer(state.liveActivity, Modifier, null).render() }
    }
    // K5: the chosen documents.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        state.readyDocs.filter { it.id in state.selectedDocIds }.forEach { d ->
            TitleChip(d.title ?: d.id) { vm.toggleSelection(d.id) }
        }
    }
    // K4: the attachments of the next message.
    state.pendingAttachments.forEach { a ->
        Row {
            com.selvidor.app.feature.agent.AttachmentItem(a.status == "uploading", MaterialTheme.colorScheme.primary, a.status == "failed", a,
                remember(a.localId) { { vm.removeAttachment(a.localId) } }, 0).invoke()
            if (a.status == "failed") TextButton({ vm.upload(a.localId) }) { Text(stringResource(R.string.agent_attachment_retry)) }
        }
    }
    OutlinedTextField(input, vm::updateInput, Modifier.fillMaxWidth(), enabled = !state.sending,
        placeholder = { Text(stringResource(R.string.agent_composer_hint)) })
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        TextButton({ menuOpen.value = true }) { Text("+") }
        DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
            DropdownMenuItem({ Text(stringResource(R.string.agent_attachment_image)) }, { menuOpen.value = false; imagePicker.launch("image/*") })
            DropdownMenuItem(AgentSlotContent.AttachFileLabel, {
                menuOpen.value = false
                filePicker.launch(AgentViewModel.supportedMimeTypes.toTypedArray())
            })
            DropdownMenuItem({ Text(stringResource(R.string.agent_doc_picker_title)) }, { menuOpen.value = false; sheet.value = "docs" })
        }
        Button({ vm.send(input) }, enabled = !state.sending && input.isNotBlank()) { Text(stringResource(R.string.agent_send)) }
    }

    if (state.historyOpen) History(vm)
    if (state.memoryOpen) Memory(vm)
    when (sheet.value) {
        "docs" -> ModalBottomSheet({ sheet.value = "" }) {
            Text(stringResource(R.string.agent_doc_picker_title))
            if (state.readyDocs.isEmpty()) Text(stringResource(R.string.agent_doc_picker_empty))
            state.readyDocs.forEach { d ->
                SelectableChip(d.title ?: d.id, d.id in state.selectedDocIds) { vm.toggleSelection(d.id) }
            }
            TextButton({ sheet.value = "" }) { Text(stringResource(R.string.agent_doc_picker_confirm)) }
        }
        "tasks" -> ModalBottomSheet({ sheet.value = "" }) { Tasks(tasksVm) }
        "settings" -> ModalBottomSheet({ sheet.value = "" }) { Settings(context, vm) { sheet.value = "" } }
    }
}

/** K10: what is new — the memory and persona update times, and new skills for 8 s after they are first seen. */
@Composable
private fun Pulse(context: Context, pulse: app.planner.model.AgentPulse?) {
    pulse ?: return
    val prefs = context.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
    val newest = pulse.newSkills.mapNotNull { (it as? app.planner.model.AgentPulseSkill)?.updatedAt }.maxOrNull()
    val flash = remember(newest) { mutableStateOf(newest != null && newest > (prefs.getString("pulse_skill_seen_at", "") ?: "")) }
    LaunchedEffect(newest) {
        if (flash.value && newest != null) com.selvidor.app.feature.agent.markPulseSkillSeen(context, newest, flash)
    }
    if (flash.value) pulse.newSkills.forEach { s -> (s as? app.planner.model.AgentPulseSkill)?.let { Text("✦ ${it.name}: ${it.description}") } }
    pulse.memoryUpdatedAt?.let { Text("${stringResource(R.string.agent_memory_title)} · $it") }
}

/** One message: who said it, its text, its plan's steps and its attachments (K3, K11). */
@Composable
private fun MessageRow(context: Context, m: AgentMessage, lastReply: String) {
    Column(Modifier.padding(vertical = 4.dp)) {
        Text(if (m.role == "user") "›" else "✦", style = MaterialTheme.typography.labelSmall)
        if (m.content.isNotEmpty()) com.selvidor.app.feature.agent.ComposableItemRenderer(m, 0)()
        if (m.failed) Text(stringResource(R.string.agent_message_failed))
        m.plan?.let { plan ->
            val done = plan.steps.count { it.status == "done" }
            Text(stringResource(R.string.agent_plan_progress, done, plan.steps.size))
            plan.steps.forEach { s -> Text("${if (s.status == "done") "✓" else "•"} ${s.title}") }
        }
        m.attachments.forEach { a -> AttachmentRow(context, a) }
        if (m.role == "assistant" && !m.streaming && m.content.isNotEmpty() && m.content == lastReply) {
            val clipboard = androidx.compose.ui.platform.LocalClipboardManager.current
            TextButton({ com.selvidor.app.feature.agent.copyToClipboard(clipboard, m.content) }) { Text(stringResource(R.string.agent_copy_reply)) }
        }
    }
}

/** A tool's output: its job's progress, then open or download (K11). */
@Composable
private fun AttachmentRow(context: Context, a: AgentAttachment) {
    Row {
        Text("${a.title} · ${attachmentStatus(a.status)}", Modifier.weight(1f))
        if (a.status == "ready") when {
            a.kind == "quiz" && a.refId != null -> com.selvidor.app.feature.planner.SectionCard(
                Modifier.weight(1f), onClick = { RegistrarScopes.pendingRoute.value = "quiz/${a.refId}" },
            ) { AttachmentQuizCardContent(app.theme.LocalExtendedColors.current, a) }
            a.url != null -> {
                TextButton({ context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(a.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }) {
                    Text(stringResource(R.string.agent_attachment_file_open))
                }
                TextButton({ SaveFileAction(a.url, context, a).invoke() }) { Text(stringResource(R.string.agent_attachment_file_download)) }
            }
        }
    }
}

@Composable
private fun attachmentStatus(status: String) = stringResource(
    when (status) {
        "uploading" -> R.string.agent_attachment_uploading
        "running" -> R.string.agent_attachment_job_processing
        "failed" -> R.string.agent_attachment_job_failed
        else -> R.string.agent_attachment_job_ready
    },
)

/** K6: the saved conversations; tap to open, delete after confirming. */
@Composable
private fun History(vm: AgentViewModel) {
    val state by vm.state.collectAsState()
    val pendingDelete = remember { mutableStateOf<app.planner.model.AgentConversationSummary?>(null) }
    ModalBottomSheet(AgentActionDispatcher(3, vm)) {
        Text(stringResource(R.string.agent_history_title))
        if (state.history.isEmpty()) Text(stringResource(R.string.agent_history_empty))
        state.history.forEach { c ->
            Row {
                Text(c.title ?: c.conversationId, Modifier.weight(1f).clickable { vm.openConversation(c.conversationId) })
                TextButton({ pendingDelete.value = c }) { Text(stringResource(R.string.agent_history_delete)) }
            }
        }
    }
    pendingDelete.value?.let { c ->
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            confirmButton = { TextButton({ pendingDelete.value = null; vm.deleteConversation(c.conversationId) }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ pendingDelete.value = null }) { Text(stringResource(R.string.agent_history_cancel)) } },
            text = AgentSlotContent.HistoryDeleteConfirm,
        )
    }
}

/** K9: what the tutor knows about the user and what it remembered; edit, save or clear. */
@Composable
private fun Memory(vm: AgentViewModel) {
    val state by vm.state.collectAsState()
    val memory = state.memory ?: return
    val user = remember(memory) { mutableStateOf(memory.userMd ?: "") }
    val remembered = remember(memory) { mutableStateOf(memory.memoryMd ?: "") }
    val confirmClear = remember { mutableStateOf(false) }
    val colors = app.theme.LocalExtendedColors.current
    val dismiss = remember(vm) { mutableStateOf<() -> Unit>({ vm.closeMemory() }) }
    ModalBottomSheet({ vm.closeMemory() }) {
        AgentMemorySheetContent(colors, 2000, user, 4000, remembered, memory, vm::saveMemory, vm::closeMemory, dismiss)
        TextButton({ confirmClear.value = true }) { Text(stringResource(R.string.agent_memory_clear)) }
    }
    if (confirmClear.value) AlertDialog(
        onDismissRequest = { confirmClear.value = false },
        confirmButton = { TextButton({ confirmClear.value = false; AgentActionDispatcher(0, vm).invoke() }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton({ confirmClear.value = false }) { Text(stringResource(R.string.agent_history_cancel)) } },
        text = AgentSlotContent.MemoryClearConfirm,
    )
}

/** L1–L4: the tasks in three sections; add, move to the next status, delete, search. */
@Composable
private fun Tasks(vm: AgentViewModel2) {
    val state by vm.state.collectAsState()
    val title = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val pendingDelete = remember { mutableStateOf<AgentTask?>(null) }
    val next = remember(vm) { PlannerInputHandler(vm, 1) }
    val delete = remember(vm) { PlannerInputHandler(vm, 2) }
    Text(stringResource(R.string.agent_tasks_title))
    state.banner?.let { Text(it) }
    OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), placeholder = AgentSlotContent.TasksAddHint)
    Button({ vm.addTask(title.value); title.value = "" }, enabled = title.value.isNotBlank()) { Text(stringResource(R.string.agent_tasks_add)) }
    OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.agent_tasks_search)) })
    TextButton({ vm.search(query.value) }) { Text(stringResource(R.string.agent_tasks_search)) }
    state.history.forEach { t -> Text("⌕ ${t.title}") }
    if (state.tasks.isEmpty() && !state.isLoading) Text(stringResource(R.string.agent_tasks_empty))
    listOf("todo" to R.string.agent_tasks_section_todo, "in_progress" to R.string.agent_tasks_section_in_progress, "done" to R.string.agent_tasks_section_done)
        .forEach { (status, label) ->
            val section = state.tasks.filter { it.status == status }
            if (section.isNotEmpty()) {
                Text(stringResource(label), style = MaterialTheme.typography.titleSmall)
                section.forEach { t ->
                    Row {
                        Text(t.title, Modifier.weight(1f).clickable(onClick = TaskActionInvoker(next, t, 0)))
                        TextButton({ pendingDelete.value = t }) { Text(stringResource(R.string.agent_tasks_delete)) }
                    }
                }
            }
        }
    pendingDelete.value?.let { t ->
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            confirmButton = { TextButton({ pendingDelete.value = null; TaskActionInvoker(delete, t, 1).invoke() }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ pendingDelete.value = null }) { Text(stringResource(R.string.agent_tasks_cancel)) } },
            text = AgentSlotContent.TasksDeleteConfirm,
        )
    }
}

/** K12: compact text and haptics (kept in the agent's preferences), and a new conversation. */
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
        mutableStateOf<Any>(AccentColor.entries.firstOrNull { it.name == prefs.getString("accent", null) } ?: AccentColor.EMERALD)
    } as androidx.compose.runtime.MutableState<Any>
    val setAccent = remember(accent) { com.selvidor.app.feature.agent.AgentSettingsCallback(context, accent, 0) }
    val setCompact = remember(compact) { com.selvidor.app.feature.agent.AgentSettingsCallback(context, compact, 1) }
    val setHaptics = remember(haptics) { com.selvidor.app.feature.agent.AgentSettingsCallback(context, haptics, 2) }
    AgentSettingsSheet(app.theme.LocalExtendedColors.current, accent.value as AccentColor, { setAccent(it) },
        compact.value as Boolean, { setCompact(it) }, haptics.value as Boolean, { setHaptics(it) },
        { close(); vm.openMemory() }, confirmNew)
    if (confirmNew.value) AlertDialog(
        onDismissRequest = { confirmNew.value = false },
        confirmButton = { TextButton({ confirmNew.value = false; AgentActionDispatcher(1, vm).invoke(); close() }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton({ confirmNew.value = false }) { Text(stringResource(R.string.agent_history_cancel)) } },
        text = AgentSlotContent.NewConversationConfirm,
    )
}

/** K4: reads the picked file; over the size limit (`max_file_mb`) it is refused, else attached. */
private fun attach(context: Context, vm: AgentViewModel, uri: Uri, fallbackMime: String) {
    val bytes = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
    } catch (e: Exception) {
        vm.setError(e.message ?: "Failed to read file")
        return
    }
    val name = context.contentResolver.query(uri, null, null, null, null)?.use { c ->
        val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (col >= 0 && c.moveToFirst()) c.getString(col) else null
    } ?: uri.lastPathSegment?.substringAfterLast('/') ?: ""
    val mime = context.contentResolver.getType(uri)
        ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
        ?: mimeByExtension[name.substringAfterLast('.', "").lowercase()] ?: fallbackMime
    val maxMb = vm.uiState.value.config?.maxFileMb ?: 10
    if (bytes.size > maxMb * 1024 * 1024) {
        vm.setError(context.getString(R.string.agent_error_image_size_exceeded))
        return
    }
    vm.addAttachment(bytes, mime, name)
}

private val mimeByExtension = mapOf("pdf" to "application/pdf", "txt" to "text/plain", "md" to "text/markdown", "csv" to "text/csv",
    "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "webp" to "image/webp")
