package com.selvidor.app.feature.agent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvidor.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.planner.model.AgentMemory
import locale.LocaleManager
import model.AgentAttachment
import model.AgentChatMessage
import model.AgentStatus
import repository.AgentRepository
import repository.ContentRepository
import repository.FeatureRepository
import store.StringResources
import java.util.UUID

class AgentViewModel(
    val agentRepository: AgentRepository,
    val contentRepository: ContentRepository,
    val featureRepository: FeatureRepository,
) : ViewModel() {
    var refreshJob: Job? = null
    var lastRefreshMillis = 0L
    /**
     * Set on the first ready status, so auto-start is considered only once.
     */
    var autoStartHandled = false
    /**
     * Holds the current run stream; restartStream cancels it before launching a replacement.
     */
    var streamJob: Job? = null

    // Phases: 1 loading, 2 unavailable, 3 not onboarded, 4 ready.
    val uiState = MutableStateFlow(
        AgentUiState(
            1, null, emptyList(), false, emptySet(), null, null, emptyList(), false, emptyList(), false,
            null, emptyList(), emptyList(), null, null, false, false,
        ),
    )

    // Read-only view for the UI.
    val state = uiState.asStateFlow()

    // Tool-job polling, keyed by job id.
    val activeJobs = LinkedHashMap<String, Job>()

    // Bytes and content type behind each attachment's localId, kept for retrying its upload.
    val pendingAttachments = LinkedHashMap<String, Pair<ByteArray, String>>()

    private fun string(resId: Int, vararg args: Any): String {
        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
        // Prefers the localized context and throws IllegalArgumentException when neither context
        // is set.
        requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
        // With no args the string is not formatted, so a literal % stays as written.
        return if (args.isEmpty()) ctx.getString(resId) else ctx.getString(resId, *args)
    }

    companion object {
        /** MIME types accepted for document attachments; any image type is accepted as well. */
        val supportedMimeTypes: Set<String> = setOf(
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain",
            "text/markdown",
            "text/csv",
        )
    }

    init {
        // Runs before the document sync, so a cached status can set the phase without waiting.
        restoreSession()
        viewModelScope.launch {
            // A failed sync is ignored and the document list stays as it was.
            runCatching { contentRepository.syncContentDocuments() }
                .onSuccess { docs -> uiState.update { s -> s.copy(documents = docs) } }
        }
    }

    override fun onCleared() {
        // Only tool polling is cancelled here; other launches end when viewModelScope is
        // cancelled.
        cancelAllJobs()
    }

    /**
     * Document ids to use for the group with the given id: the group's documents that are
     * still in the library, or the current selection when the group lists none.
     */
    fun documentIdsFor(state: AgentUiState, groupId: String): Set<String> {
        // An unknown group id behaves like a group with no documents.
        val groupDocIds = state.documentGroups.firstOrNull { g -> g.id == groupId }?.documentIds ?: emptyList()
        if (groupDocIds.isEmpty()) return state.selectedDocIds
        // Before the library loads nothing can be checked, so the group's ids are used unfiltered.
        if (state.documents.isEmpty()) return groupDocIds.toSet()
        val available = LinkedHashSet<String>()
        for (doc in state.documents) {
            available.add(doc.id)
        }
        // Keeps group order: group [a, b, c] with library {c, a} gives {a, c}.
        return groupDocIds.filterTo(LinkedHashSet()) { id -> available.contains(id) }
    }

    /** Applies transform to every message attachment that belongs to the given job. */
    fun patchMessageAttachments(jobId: String, transform: (AgentAttachment) -> AgentAttachment) {
        uiState.update { s ->
            s.copy(
                messages = s.messages.map { m ->
                    if (m.attachments.none { a -> a.jobId == jobId }) {
                        // Messages without a matching attachment keep their instance.
                        m
                    } else {
                        m.copy(attachments = m.attachments.map { a -> if (a.jobId == jobId) transform(a) else a })
                    }
                },
            )
        }
    }

    fun applyStatus(status: AgentStatus) {
        if (!status.enabled) {
            // Only "paused" gets a localized banner; other reasons show raw, and a null reason
            // shows "disabled".
            val banner = if (status.reason == "paused") {
                string(R.string.agent_paused)
            } else {
                status.reason ?: "disabled"
            }
            uiState.update { s -> s.copy(phase = 2, status = status, banner = banner) }
        } else if (!status.onboarded) {
            uiState.update { s -> s.copy(phase = 3, status = status) }
        } else {
            uiState.update { s -> s.copy(phase = 4, status = status) }
            // History loads on every ready status; pending tools resume only after it arrives,
            // because they are found in its messages.
            viewModelScope.launch {
                runCatching { agentRepository.getAgentHistory(uiState.value.conversationId) }
                    .onSuccess { history ->
                        uiState.update { s -> s.copy(messages = history) }
                        resumePendingTools()
                    }
            }
            // Auto-start is considered once per view model.
            if (!autoStartHandled) {
                autoStartHandled = true
                // Auto-start needs pending tasks and an idle conversation with no session and no
                // messages.
                if (status.pendingTaskCount > 0) {
                    val current = uiState.value
                    if (current.sessionId == null && current.messages.isEmpty() && !current.sending) {
                        viewModelScope.launch { startIfIdle() }
                    }
                }
            }
        }
    }

    fun restoreSession() {
        lastRefreshMillis = System.currentTimeMillis()
        // When this is blank the agent is marked unavailable and no status request is made.
        if (merged.i_2.l_3.isNullOrBlank()) {
            uiState.update { s -> s.copy(phase = 2) }
            return
        }
        val cached = StringResources.status
        if (cached != null) {
            // The cached status is shown first; the fresh status below overrides it when it
            // arrives.
            applyStatus(cached)
        } else {
            uiState.update { s -> s.copy(phase = 1) }
        }
        viewModelScope.launch {
            runCatching { featureRepository.getAgentStatus() }
                .onSuccess { fresh -> StringResources.status = fresh; applyStatus(fresh) }
                .onFailure { if (cached == null) uiState.update { s -> s.copy(phase = 2) } }
        }
    }

    /** Starts a new agent session unless a request is already in flight. */
    fun startIfIdle() {
        if (uiState.value.sending) return
        viewModelScope.launch {
            uiState.update { s -> s.copy(sending = true, banner = null) }
            // The selection is read after sending is set; toggleSelection ignores changes while
            // sending.
            runCatching { agentRepository.createAgentSession(uiState.value.selectedDocIds.toList(), AgentStreamHandler(this@AgentViewModel)) }
                .onSuccess { messages ->
                    uiState.update { s -> s.copy(sending = false, messages = messages) }
                }
                .onFailure { cause ->
                    uiState.update { s -> s.copy(sending = false, banner = cause.message) }
                }
        }
    }

    fun upload(localId: String) {
        // Does nothing for unknown ids or ones already uploaded, whose bytes have been removed.
        val pending = pendingAttachments[localId] ?: return
        val bytes = pending.first
        val mimeType = pending.second
        viewModelScope.launch {
            updateAttachments(localId) { a -> a.copy(status = "uploading") }
            runCatching { agentRepository.uploadAgentAttachment(bytes, mimeType) }
                .onSuccess { fileUrl ->
                    updateAttachments(localId) { a -> a.copy(fileUrl = fileUrl, status = "ready") }
                    // Bytes stay after a failure, so upload can be retried with the same localId.
                    pendingAttachments.remove(localId)
                }
                .onFailure {
                    updateAttachments(localId) { a -> a.copy(status = "failed") }
                }
        }
    }

    fun addAttachment(bytes: ByteArray, mimeType: String, filename: String) {
        // The limit of 3 counts every attachment in the list, including failed ones.
        if (uiState.value.attachments.size >= 3) {
            setError(string(R.string.agent_max_attachments, 3))
            return
        }
        // Any image/ type passes; other types must be listed in supportedMimeTypes.
        if (!mimeType.startsWith("image/") && mimeType !in supportedMimeTypes) {
            setError(string(R.string.agent_unsupported_file_type))
            return
        }
        val fileLocalId = UUID.randomUUID().toString()
        val kind = if (mimeType.startsWith("image/")) "image" else "file"
        val fallbackName = if (filename.isBlank()) {
            if (mimeType.startsWith("image/")) {
                string(R.string.agent_attachment_image)
            } else {
                string(R.string.agent_attachment_document)
            }
        } else {
            filename
        }
        val attachment = AgentAttachment(kind = kind, label = fallbackName, status = "uploading", localId = fileLocalId)
        uiState.update { s -> s.copy(attachments = s.attachments + attachment) }
        // Stored before upload, which returns at once when it finds no bytes for the id.
        pendingAttachments[fileLocalId] = Pair(bytes, mimeType)
        upload(fileLocalId)
    }

    /** Starts polling a tool job unless polling for that job is already running. */
    fun startToolJob(toolName: String, jobId: String) {
        // A finished or cancelled job for this id is replaced, so polling can run again.
        if (activeJobs[jobId]?.isActive == true) return
        activeJobs[jobId] = viewModelScope.launch {
            runCatching { agentRepository.pollAgentToolJob(toolName, jobId) }
                .onSuccess { jobStatus ->
                    patchMessageAttachments(jobId) { a -> a.copy(status = jobStatus) }
                }
        }
    }

    fun restartStream(sessionId: String, runId: String) {
        streamJob?.cancel()
        // The reply replaces the content of the last message, whatever its role.
        streamJob = viewModelScope.launch {
            runCatching { agentRepository.getAgentRun(sessionId, runId) }
                .onSuccess { reply -> updateLastMessage { m -> m.copy(content = reply) } }
        }
    }

    fun resumePendingTools() {
        uiState.value.messages
            .flatMap { m -> m.attachments }
            .filter { a -> merged.i_2.y0(a.kind, a.jobId, a.status) }
            .forEach { a -> startToolJob(a.kind, a.jobId!!) }
    }

    fun cancelAllJobs() {
        activeJobs.values.forEach { job -> job.cancel() }
        // Clearing lets later calls start new polling for the same ids.
        activeJobs.clear()
    }

    fun toggleSelection(id: String) {
        // The selection cannot change while a request is in flight.
        if (uiState.value.sending) return
        uiState.update { s ->
            val next = s.selectedDocIds.toMutableSet()
            if (next.contains(id)) next.remove(id) else {
                // At the limit of 5, a new id only sets the banner and the selection stays
                // unchanged.
                if (next.size >= 5) return@update s.copy(banner = string(R.string.agent_max_docs, 5))
                next.add(id)
            }
            s.copy(selectedDocIds = next)
        }
    }

    fun setError(message: String) {
        uiState.update { s -> s.copy(banner = message) }
    }

    /**
     * Returns an empty string when there is no assistant message.
     */
    fun lastAssistantReply() = uiState.value.messages.lastOrNull { m -> m.role == "assistant" }?.content.orEmpty()

    fun updateAttachments(localId: String, transform: (AgentAttachment) -> AgentAttachment) {
        uiState.update { s ->
            s.copy(
                attachments = s.attachments.map { a ->
                    if (a.localId != localId) a else transform(a)
                },
            )
        }
    }

    fun updateLastMessage(transform: (AgentChatMessage) -> AgentChatMessage) {
        uiState.update { s ->
            val msgs = s.messages.toMutableList()
            // An empty message list is left unchanged.
            if (msgs.isNotEmpty()) msgs[msgs.lastIndex] = transform(msgs.last())
            s.copy(messages = msgs)
        }
    }

    // ---- Members the screen and the agent's jobs call ----

    /** The state under the names the agent's jobs write it by. */
    val _state get() = uiState
    val _uiState get() = uiState

    /** The agent repository under the names the agent's jobs read it by. */
    val repository get() = agentRepository
    val examRepository get() = agentRepository
    val historyRepository get() = agentRepository

    /** Where tool jobs (summaries, diagrams) are followed. */
    val planRemoteSource by lazy { app.api.PlanRemoteSource(agentRepository.client) }

    /** The composer's text. */
    val input = MutableStateFlow("")

    fun updateInput(text: String) {
        input.value = text
    }

    /** Sends the composer's text (with the chosen documents and ready attachments) as a new turn. */
    fun send(text: String) {
        viewModelScope.launch(block = AgentSendCoroutine(this, text, null))
    }

    /** Applies [transform] to the reply being streamed (the last message). */
    fun updateStreamingMessage(transform: (AgentChatMessage) -> AgentChatMessage) = updateLastMessage(transform)

    /** The text of the reply streamed so far. */
    fun streamedText(): String = uiState.value.messages.lastOrNull()?.content.orEmpty()

    /** Applies [transform] to the attachments of job [jobId], in the messages and the pending chips. */
    fun updateAttachment(jobId: String, transform: (AgentAttachment) -> AgentAttachment) {
        patchMessageAttachments(jobId, transform)
        updateAttachments(jobId, transform)
    }

    /** The documents of conversation [groupId] still in the library, else the current selection. */
    fun filterGroupIds(state: AgentUiState, groupId: String): Set<String> = documentIdsFor(state, groupId)

    /** Recovers a cut reply from the run's conversation ([partial] is what was streamed). */
    fun resumeRun(runId: String, partial: String) {
        streamJob?.cancel()
        streamJob = viewModelScope.launch {
            StreamInterruptCoroutine(this@AgentViewModel, runId, partial).invoke()
            uiState.update { s -> s.copy(recovering = false) }
        }
    }

    /**
     * Follows tool job [jobId] with the app's poller ([JobPollingCoroutine], which writes the
     * output's url on the attachment) and returns the status it left; a quiz or a file the turn
     * made is ready at once.
     */
    private suspend fun AgentRepository.pollAgentToolJob(toolName: String, jobId: String): String {
        if (toolName != "summary_job" && toolName != "diagram_job") return "ready"
        JobPollingCoroutine(this@AgentViewModel, toolName, jobId).invoke()
        return uiState.value.messages.flatMap { m -> m.attachments }.firstOrNull { a -> a.jobId == jobId }?.status ?: "failed"
    }

    /**
     * Loads the status again ([TransportFallbackCoroutine]: the cached one stays when the load
     * fails) and reopens the latest conversation when it is recent.
     */
    fun refresh() {
        refreshJob?.cancel()
        lastRefreshMillis = System.currentTimeMillis()
        refreshJob = viewModelScope.launch {
            TransportFallbackCoroutine(this@AgentViewModel, StringResources.status).invoke(e7.w.of(this))
            val config = uiState.value.config ?: return@launch
            if (config.enabled && config.onboarded) RefreshLatestPlanStep(this@AgentViewModel, config).invoke()
            AgentSyncCoroutine(this@AgentViewModel).invoke(this)
        }
    }

    /** Opens the history sheet and loads the saved conversations. */
    fun openHistory() {
        uiState.update { s -> s.copy(historyOpen = true) }
        viewModelScope.launch(block = LoadHistory(this))
    }

    /** Opens a saved conversation: its turns and its documents. */
    fun openConversation(conversationId: String) {
        viewModelScope.launch {
            agentRepository.getExamStatus(conversationId)
                .onSuccess { turns ->
                    cancelAllJobs()
                    uiState.update { s ->
                        s.copy(messages = turns, conversationId = conversationId, historyOpen = false, resumedHint = false,
                            selectedDocIds = documentIdsFor(s, conversationId), banner = null)
                    }
                    resumePendingTools()
                }
                .onFailure { e -> setError(e.message ?: "") }
        }
    }

    /** Deletes a saved conversation; the open one is closed with it. */
    fun deleteConversation(conversationId: String) {
        if (uiState.value.conversationId == conversationId) AgentActionDispatcher(1, this).invoke()
        viewModelScope.launch(block = deleteAttachmentTask(this, conversationId))
    }

    /** Opens the memory sheet with the memory as the server has it. */
    fun openMemory() {
        viewModelScope.launch {
            agentRepository.getMemory()
                .onSuccess { m -> uiState.update { s -> s.copy(memory = m, memoryOpen = true) } }
                .onFailure { e -> setError(e.message ?: "") }
        }
    }

    fun closeMemory() {
        uiState.update { s -> s.copy(memoryOpen = false) }
    }

    /** Saves the memory's two texts and closes the sheet. */
    fun saveMemory(userMd: String, memoryMd: String) {
        viewModelScope.launch {
            agentRepository.saveMemory(userMd, memoryMd)
                .onSuccess { uiState.update { s -> s.copy(memory = AgentMemory(userMd, memoryMd), memoryOpen = false) } }
                .onFailure { e -> setError(e.message ?: "") }
        }
    }

    /** Removes an attachment chip before sending. */
    fun removeAttachment(localId: String) {
        pendingAttachments.remove(localId)
        uiState.update { s -> s.copy(pendingAttachments = s.pendingAttachments.filter { a -> a.localId != localId }) }
    }

    /** Saves the onboarding answers and moves on to the tutor. */
    fun submitOnboarding(university: String, major: String, year: String, goals: String, studyStyle: String) {
        viewModelScope.launch(block = SubmitOnboardingProfile(this, university, major, year, goals, studyStyle))
    }
}
