package com.selvidor.app.feature.agent

import app.api.AgentChatRequest
import app.api.DiagramLoader
import app.api.deleteConversation
import app.api.loadAgentConfig
import app.api.postJson
import app.parsing.parseDocuments
import app.api.DocumentDto
import app.api.ExamRemoteRepository
import app.api.PlanRemoteSource
import app.api.SummaryStatusFetcher
import app.home.snapshot.AgentRepositoryHolder
import app.planner.model.AgentAttachment
import app.planner.model.AgentConfig
import app.planner.model.AgentConversationSummary
import app.planner.model.AgentMemory
import app.planner.model.AgentMessage
import app.planner.model.AgentPlan
import app.planner.model.AgentPulse
import app.planner.model.AgentTask
import app.planner.model.ContentPart
import app.planner.model.JobStatus
import app.planner.model.LibraryDocument
import app.planner.model.Plan
import app.planner.model.Step
import java.time.Instant
import kotlin.jvm.internal.Ref

// The agent screen's state and models as its files read and copy them (the Java state and models
// take no named arguments), and the agent repository's calls under the names the view models use.

/** One tool step of the running turn, as the live activity list shows it. */
data class AgentActivity(
    val id: Int,
    val tool: String?,
    val label: String,
    val status: String?,
    val note: String?,
    val batchId: Int?,
    val scopeName: String?,
    val attempt: Int,
    val parentId: Int?,
)

/** An attachment chip's upload state, as its status text. */
enum class UploadStatus(val wire: String) { Uploading("uploading"), Ready("ready"), Failed("failed") }

/** The tasks panel's view model under the name its input handler uses. */
typealias AgentTaskViewModel = AgentViewModel2

/** The tasks panel's state: the task list, the search results and a banner. */
class AgentTaskUiState(
    val isLoading: Boolean,
    val tasks: List<AgentTask>,
    val banner: String?,
    val history: List<AgentTask> = emptyList(),
) {
    val items: List<AgentTask> get() = tasks
    val error: String? get() = banner

    fun copy(
        isLoading: Boolean = this.isLoading,
        tasks: List<AgentTask> = this.tasks,
        banner: String? = this.banner,
        history: List<AgentTask> = this.history,
        items: List<AgentTask> = tasks,
        error: String? = banner,
    ) = AgentTaskUiState(isLoading, items, error, history)
}

/**
 * A copy of the agent state with the named fields changed. Besides the state's own names the
 * screen's files use: screen/status for the phase and config, error for the banner, documents for
 * the ready documents, attachments for the pending attachments, sessionId for the conversation,
 * groupIds for the selected documents, liveSteps, resuming and autoOpened.
 */
fun AgentUiState.copy(
    phase: Int = this.phase,
    config: AgentConfig? = this.config,
    messages: List<AgentMessage> = this.messages,
    sending: Boolean = this.sending,
    selectedDocIds: Set<String> = this.selectedDocIds,
    conversationId: String? = this.conversationId,
    banner: String? = this.banner,
    readyDocs: List<LibraryDocument> = this.readyDocs,
    historyOpen: Boolean = this.historyOpen,
    history: List<AgentConversationSummary> = this.history,
    memoryOpen: Boolean = this.memoryOpen,
    memory: AgentMemory? = this.memory,
    pendingAttachments: List<AgentAttachment> = this.pendingAttachments,
    liveActivity: List<AgentActivity> = this.liveActivity,
    compactionPct: Int? = this.compactionPct,
    pulse: AgentPulse? = this.pulse,
    resumedHint: Boolean = this.resumedHint,
    recovering: Boolean = this.recovering,
    screen: Int = phase,
    status: AgentConfig? = config,
    error: String? = banner,
    documents: List<LibraryDocument> = readyDocs,
    attachments: List<AgentAttachment> = pendingAttachments,
    sessionId: String? = conversationId,
    groupIds: Set<String> = selectedDocIds,
    liveSteps: List<AgentActivity> = liveActivity,
    resuming: Boolean = recovering,
    autoOpened: Boolean = resumedHint,
): AgentUiState = AgentUiState(
    screen, status, messages, sending, groupIds, sessionId, error, documents, historyOpen, history, memoryOpen, memory,
    attachments, liveSteps, compactionPct, pulse, autoOpened, resuming,
)

val AgentUiState.documents: List<LibraryDocument> get() = readyDocs
val AgentUiState.attachments: List<AgentAttachment> get() = pendingAttachments
val AgentUiState.sessionId: String? get() = conversationId
val AgentUiState.status: AgentConfig? get() = config
val AgentUiState.error: String? get() = banner
val AgentUiState.liveSteps: List<AgentActivity> get() = liveActivity

/** The run a failed stream can be recovered from: the conversation the turn ran in. */
val AgentUiState.activeRunId: String? get() = conversationId

/** The saved conversations, each a group of documents. */
val AgentUiState.documentGroups: List<AgentConversationSummary> get() = history
val AgentConversationSummary.id: String get() = conversationId
val AgentConversationSummary.documentIds: List<String> get() = docIds ?: emptyList()

/** How recent a conversation must be to open on its own (`auto_resume_window_hours`). */
val AgentConfig.autoOpenHours: Int get() = autoResumeWindowHours

/**
 * A copy of the message with the named fields changed. [plan] takes a streamed plan as well;
 * the [activity] steps a turn streams update the plan's matching steps; isStreaming is streaming.
 */
fun AgentMessage.copy(
    id: String? = this.id,
    role: String? = this.role,
    content: String = this.content,
    attachments: List<AgentAttachment> = this.attachments,
    plan: Any? = this.plan,
    streaming: Boolean = this.streaming,
    failed: Boolean = this.failed,
    localId: String = this.localId,
    createdAt: Instant? = this.createdAt,
    isStreaming: Boolean = streaming,
    activity: List<Step>? = null,
    isAttaching: Boolean = false,
): AgentMessage {
    val agentPlan = if (plan is Plan) AgentPlan(plan.steps) else plan as AgentPlan?
    val base = AgentMessage(id, role, content, ArrayList(attachments), agentPlan, isStreaming, failed, localId, createdAt)
    if (activity == null || agentPlan == null) return base
    return activity.fold(base) { m, step -> MessageTransform(1, step).transform(m) }
}

/** A message keeps its steps in its plan; the steps list itself starts empty on each copy. */
val AgentMessage.activity: List<Step> get() = emptyList()
val AgentMessage.isStreaming: Boolean get() = streaming

/**
 * A copy of the attachment with the named fields changed. label is the title; fileUrl (the
 * upload's id) and groupId (the uploaded document) give the reference sent with the message;
 * upstatus gives the status; imageUrl is the url.
 */
fun AgentAttachment.copy(
    kind: String = this.kind,
    title: String = this.title,
    refId: String? = this.refId,
    url: String? = this.url,
    meta: Map<String, Any?> = this.meta,
    status: String = this.status,
    localId: String = this.localId,
    label: String = title,
    fileUrl: String? = refId,
    groupId: Any? = null,
    upstatus: UploadStatus? = null,
    imageUrl: String? = url,
): AgentAttachment = AgentAttachment(
    kind, label, (groupId as? DocumentDto)?.id ?: groupId as? String ?: fileUrl, imageUrl, LinkedHashMap(meta),
    upstatus?.wire ?: status, localId,
)

val AgentAttachment.jobId: String? get() = refId
val AgentAttachment.label: String get() = title
val AgentAttachment.fileUrl: String? get() = refId
val AgentAttachment.metadata: Map<String, Any?> get() = meta

/** Memory as the clear action builds it. */
fun AgentMemory(userPrompt: String, agentMemory: String) = AgentMemory(userPrompt, agentMemory)

// ---- The agent repository's calls under the names the view models use ----

/** The library's documents, as the document picker lists them. */
suspend fun repository.ContentRepository.syncContentDocuments(): List<LibraryDocument> =
    (this as app.api.DocumentSyncRepository).fetchDocumentsSource().parseDocuments()

/** The turns of the open conversation; with none open there is nothing to load. */
suspend fun ExamRemoteRepository.getAgentHistory(conversationId: String?): List<AgentMessage> =
    getExamStatus(checkNotNull(conversationId) { "no conversation open" }).getOrThrow()

/** The saved conversations, newest first (GET /agent/conversations). */
@Suppress("UNCHECKED_CAST")
suspend fun ExamRemoteRepository.getUserSettings(): Result<List<AgentConversationSummary>> =
    runSafe { app.api.ConversationListLoader(this).invokeSuspend() as List<AgentConversationSummary> }

suspend fun ExamRemoteRepository.getHistory(): Result<List<AgentConversationSummary>> = getUserSettings()

/** Deletes a saved conversation. */
suspend fun ExamRemoteRepository.deleteAttachment(conversationId: String): Result<Unit> =
    runSafe { deleteConversation(conversationId) }

/** Uploads an attachment's bytes (create, storage PUT, confirm) and returns the upload's id. */
suspend fun ExamRemoteRepository.uploadAgentAttachment(bytes: ByteArray, mimeType: String): String =
    app.api.uploadFile(this, bytes, mimeType)

/** The language the agent answers in: the app's. */
internal fun agentLanguage(): String =
    app.locale.LocaleManager.current()?.resources?.configuration?.locales?.get(0)?.language ?: "en"

/**
 * One agent turn (POST /agent/chat, streamed): [text] with the chosen documents and the ready
 * attachments, in conversation [sessionId] (blank starts one). Each part goes to [onEvent], the
 * text of the reply also to [callbacks].
 */
suspend fun ExamRemoteRepository.uploadExamSession(
    sessionId: String?,
    text: String,
    selectedDocIds: List<String>,
    readyDocIds: List<String>,
    firstChunkAt: Long?,
    lastChunkAt: Long?,
    callbacks: suspend (String) -> Unit,
    onEvent: suspend (ContentPart) -> Unit = {},
): Result<Unit> = runSafe {
    AgentChatRequest(text, selectedDocIds, readyDocIds, sessionId?.takeIf { it.isNotBlank() }, agentLanguage(), null) { event ->
        val part = event as ContentPart
        if (part is app.planner.model.Token2) callbacks(part.content)
        onEvent(part)
    }
}

/**
 * Starts a conversation on the pending tasks: the open tasks' titles as the first message (none
 * open: nothing starts). Each part goes to [onEvent] (the screen's stream handler keeps the
 * conversation). Returns the conversation's turns.
 */
suspend fun ExamRemoteRepository.createAgentSession(docIds: List<String>, onEvent: suspend (ContentPart) -> Unit = {}): List<AgentMessage> {
    val open = getAgentStatus().getOrThrow().filter { it.status != "done" }.ifEmpty { return emptyList() }.joinToString("; ") { it.title }
    var conversation: String? = null
    AgentChatRequest("Tasks: $open", docIds, emptyList(), null, agentLanguage(), null) { event ->
        if (event is app.planner.model.Session2) conversation = event.conversationId
        onEvent(event as ContentPart)
    }
    return getAgentHistory(conversation)
}

/** The reply a run left in its conversation (the last assistant turn), for recovering a cut stream. */
suspend fun ExamRemoteRepository.getAgentRun(sessionId: String, runId: String): String =
    getAgentHistory(sessionId.ifBlank { runId }).last { it.role == "assistant" }.content

suspend fun PlanRemoteSource.fetchSummaryJobStatus(jobId: String): Result<JobStatus> = runCatching { SummaryStatusFetcher(this, jobId).fetch() }

suspend fun PlanRemoteSource.fetchPlanJobStatus(jobId: String): Result<JobStatus> = runCatching { DiagramLoader(this, jobId).load() }

/** Clears the agent's memory (DELETE /agent/memory). */
suspend fun ExamRemoteRepository.clearMemory(): Result<Unit> = runSafe { app.api.fetchMemory(client) }

/** The agent's memory: what it knows about the user and what it remembered (GET /agent/memory). */
suspend fun ExamRemoteRepository.getMemory(): Result<AgentMemory> = runSafe {
    val o = org.json.JSONObject(client.getText("/agent/memory"))
    AgentMemory(o.optString("user_md"), o.optString("memory_md"))
}

/** Saves the memory's two texts. */
suspend fun ExamRemoteRepository.saveMemory(userMd: String?, memoryMd: String?): Result<Unit> =
    runSafe { app.api.MemoryUploader(this, userMd, memoryMd).upload() }

/** What is new with the agent (GET /agent/pulse). */
suspend fun ExamRemoteRepository.getPulse(): Result<AgentPulse> = runSafe { app.api.AgentPulseFetcher(this).fetch() }

/**
 * The agent's availability and limits (GET /agent/config); for a ready agent also the open tasks
 * (GET /agent/tasks) as its pending task count.
 */
suspend fun ExamRemoteRepository.fetchConfig(): Result<AgentConfig> = runSafe {
    loadAgentConfig().apply {
        if (enabled && onboarded) pendingTaskCount = getAgentStatus().getOrNull()?.count { it.status != "done" } ?: 0
    }
}

/** Saves the onboarding answers (POST /agent/onboarding). */
suspend fun ExamRemoteRepository.saveProfile(profile: Map<String, String>): Result<Unit> = runSafe {
    client.postJson("/agent/onboarding", org.json.JSONObject(profile as Map<*, *>))
    Unit
}

/** A file the agent made (GET /agent/outputs/{id}). */
suspend fun ExamRemoteRepository.getOutput(outputId: String): Result<app.planner.model.AgentOutputRef> =
    runSafe { app.api.OutputFetcher(app.api.StudyApi(client), outputId).fetch() }

// ---- Tasks ----

/** The task list (GET /agent/tasks). */
suspend fun AgentRepositoryHolder.loadTasks(): List<AgentTask> = (this as ExamRemoteRepository).getAgentStatus().getOrThrow()

/** Adds a task titled [title] and returns the task list with it. */
suspend fun ExamRemoteRepository.uploadExamSession(title: String, body: String, docId: String?): Result<List<AgentTask>> = runSafe {
    app.api.CreateTaskCall(this, title, body, docId).invoke()
    getAgentStatus().getOrThrow()
}

/** Deletes the task [taskId]. */
suspend fun ExamRemoteRepository.getExamResult(taskId: String): Result<Unit> = runSafe { app.api.FetchAgentTask(this, taskId).invoke() }

/** Moves the task [taskId] to [status]. */
suspend fun ExamRemoteRepository.updateTaskStatus(taskId: String, status: String): Result<AgentTask> =
    runSafe { app.api.updateTaskStatus(client, taskId, status) }

/** The tasks whose title or text holds [query] ([prompt] is the search's label). */
suspend fun ExamRemoteRepository.getAgentStatus(prompt: String, query: String): Result<List<AgentTask>> = runSafe {
    val q = query.trim()
    getAgentStatus().getOrThrow().filter { q.isEmpty() || it.title.contains(q, true) || it.body.orEmpty().contains(q, true) }
}

/** Runs streamed agent parts through the event handler, keeping its token buffer between parts. */
class AgentStreamHandler(private val viewModel: AgentViewModel) : suspend (ContentPart) -> Unit {
    private val textBuffer = Ref.ObjectRef<String>().apply { element = "" }
    private val lastFlushTime = Ref.LongRef()

    override suspend fun invoke(event: ContentPart) = handleAgentEvent(viewModel, event, textBuffer, lastFlushTime)
}
