/*
 * Runs one summary or diagram job for a document's page range: it starts or resumes the job, polls
 * its status, and turns each answer into a GenerationUiState on a state flow. Work reaches pollJob
 * in one of three ways: start, a job id passed in, or an entry the JobStore kept under a key built
 * from kind, document and pages. Each of these also launches a watcher coroutine. pollJob asks for
 * status every three seconds until the job is ready, has failed, or hits the per-kind attempt
 * limit. publishState ends the run by clearing the stored entry, cancelling the watcher and
 * carrying over the elapsed seconds.
 */
package app.diagram

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PlanRemoteSource
import app.home.snapshot.DiagramRepository
import app.library.ui.AppStateAction
import app.locale.LocaleManager
import app.planner.model.JobStatus
import app.planner.model.PageScope
import app.planner.model.SummaryStyle
import app.ui.progress.JobStore
import app.ui.progress.JobStoreHolder
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The job's identity (kind, document, optional range) is fixed for the instance's lifetime. In
 * init, a non-null resumeJobId wins, and the JobStore is not consulted.
 */
internal class GenerationViewModel(
    private val repository: DiagramRepository,
    private val kind: ViewMode,
    private val docId: String,
    private val range: PageScope?,
    resumeJobId: String?,
) : ViewModel() {

    private val appContext: Context? = null
    /**
     * The init block looks here for an entry stored under the same jobKey, so the store must
     * outlive this instance for resuming to work.
     */
    private val jobStore: JobStore = JobStoreHolder.store

    /**
     * Gives the start timestamp written to the store and the "now" used to judge a stored entry's
     * age.
     */
    private val clock: () -> Long = CurrentTimeMillisRef
    private val _uiState = MutableStateFlow(GenerationUiState())
    val uiState: MutableStateFlow<GenerationUiState> = _uiState
    /**
     * Holds the watcher launched by launchWatcher, not the status loop. Both launchWatcher and
     * publishState cancel it.
     */
    private var pollJob: Job? = null
    /** The style chosen before generating, then the one the summary was last rendered in (kept while the reader is open). */
    val style = androidx.compose.runtime.mutableStateOf<SummaryStyle?>(null)
    /**
     * For example, DIAGRAM with docId "d1" and pages 3 to 7 gives "DIAGRAM:d1:3-7". A null range
     * gives "...:0-0".
     */
    private val jobKey = "${kind.name}:$docId:${range?.pageFrom ?: 0}-${range?.pageTo ?: 0}"

    init {
        // This matches the span pollJob polls before timing out. For SUMMARY that is 240 × 3000 =
        // 720000 ms; for DIAGRAM it is 100 × 3000 = 300000 ms.
        val maxAgeMs = generationPollMaxAttempts(kind) * 3000L
        when {
            resumeJobId != null -> {
                _uiState.value = GenerationUiState(
                    phase = GenerationPhase.WORKING,
                    statusLabel = string(R.string.gen_resuming),
                    stageCount = pollIntervalSeconds(),
                    jobId = resumeJobId,
                )
                launchWatcher()
                viewModelScope.launch { resumeJobCoroutine(this@GenerationViewModel, resumeJobId) }
            }
            else -> {
                val stored = jobStore.get(jobKey)
                if (stored != null) {
                    val age = clock.invoke() - stored.startedAt
                    // An entry older than that, or with a negative age because the clock reads
                    // earlier than startedAt, is dropped in the else branch rather than resumed.
                    if (age in 0..maxAgeMs) {
                        // Seeds the elapsed time from the stored start. For example, an age of
                        // 45300 ms shows as 45 seconds.
                        val ageSec = age / 1000
                        _uiState.value = GenerationUiState(
                            phase = GenerationPhase.WORKING,
                            statusLabel = string(R.string.gen_resuming),
                            stageCount = pollIntervalSeconds(),
                            elapsedSeconds = ageSec,
                        )
                        launchWatcher()
                        viewModelScope.launch { resumeStoredJobCoroutine(this@GenerationViewModel, stored) }
                    } else {
                        jobStore.remove(jobKey)
                    }
                }
            }
        }
    }

    internal fun pollIntervalSeconds(): Int = when (kind) {
        ViewMode.SUMMARY -> 4
        ViewMode.DIAGRAM -> 2
    }

    /**
     * Picks the status call for this kind. A failed Result becomes a null status in pollJob and
     * counts as a failed attempt.
     */
    private suspend fun fetchStatus(jobId: String): Result<JobStatus> = when (kind) {
        ViewMode.SUMMARY -> (repository as PlanRemoteSource).summaryStatus(jobId)
        ViewMode.DIAGRAM -> (repository as PlanRemoteSource).diagramStatus(jobId)
    }

    internal fun launchWatcher() {
        // Cancels any earlier watcher first, so only one runs at a time.
        pollJob?.cancel()
        pollJob = viewModelScope.launch { statePollingJob(this@GenerationViewModel) }
    }

    fun start(style: SummaryStyle) {
        val cur = _uiState.value
        // A second call during a running job does nothing. From any other phase, the state is
        // rebuilt, which drops the previous url, error and note.
        if (cur.phase == GenerationPhase.WORKING) return
        _uiState.value = GenerationUiState(
            phase = GenerationPhase.WORKING,
            statusLabel = string(R.string.gen_starting),
            stageCount = pollIntervalSeconds(),
        )
        launchWatcher()
        viewModelScope.launch { startJobCoroutine(this@GenerationViewModel, style) }
    }

    /**
     * Removing the stored entry keeps a later screen from resuming a job that already ended. The
     * copy keeps the elapsed seconds counted so far, not the value in the passed state.
     */
    internal fun publishState(state: GenerationUiState) {
        jobStore.remove(jobKey)
        pollJob?.cancel()
        _uiState.value = state.copy(elapsedSeconds = _uiState.value.elapsedSeconds)
    }

    // Keeps polling a finished diagram job until its note or note outcome shows up.
    private suspend fun awaitDiagram(jobId: String) {
        // Makes up to 6 fetches, 4 s apart, so about 24 s at most. It stops early if a fetch
        // fails, if a note arrives (which is stored in the state), or if a noteOutcome arrives
        // without a note.
        if (kind != ViewMode.DIAGRAM) return
        var attempts = 0
        while (attempts < 6) {
            delay(4000L)
            val status = (repository as PlanRemoteSource).diagramStatus(jobId).getOrNull() ?: return
            status.note?.let { note ->
                _uiState.value = _uiState.value.copy(note = note)
                return
            }
            if (status.noteOutcome != null) return
            attempts++
        }
    }

    internal suspend fun pollJob(jobId: String) {
        val maxAttempts = generationPollMaxAttempts(kind)
        var attempts = 0
        var consecutiveFailures = 0
        // The delay comes before each fetch, so the first status arrives after 3 s. The loop also
        // ends once the ViewModel's scope is no longer active.
        while (viewModelScope.isActive && attempts < maxAttempts) {
            delay(3000L)
            attempts++

            val statusResult = fetchStatus(jobId)
            val status = statusResult.getOrNull()

            // A failed fetch still uses up an attempt, so failures count toward the timeout. After
            // 10 failures in a row (about 30 s), reconnecting is set; one good answer clears it
            // and resets the count.
            if (status == null) {
                consecutiveFailures++
                if (consecutiveFailures >= 10) {
                    _uiState.value = _uiState.value.copy(reconnecting = true)
                }
                continue
            }
            consecutiveFailures = 0
            if (_uiState.value.reconnecting) {
                _uiState.value = _uiState.value.copy(reconnecting = false)
            }

            when {
                // "ready" without a url does not end the loop. It falls through to the label
                // update, where an unknown status shows the generic processing label at stage 1.
                status.status == "ready" && status.url != null -> {
                    publishState(GenerationUiState(
                        phase = GenerationPhase.READY,
                        url = status.url,
                        jobId = jobId,
                        viewerUrl = status.viewerUrl,
                        note = status.note,
                    ))
                    // publishState has already cancelled the watcher here; awaitDiagram can only
                    // add a note to the READY state.
                    if (status.note == null && status.noteOutcome == null) awaitDiagram(jobId)
                    return
                }
                // Any errorCode fails the job, even when the status is not "failed". Codes not
                // listed map to the generic error message.
                status.status == "failed" || status.errorCode != null -> {
                    publishState(GenerationUiState(
                        phase = GenerationPhase.FAILED,
                        error = when (status.errorCode) {
                            "model_no_content"     -> string(R.string.gen_error_model_no_content)
                            "gateway_unavailable"  -> string(R.string.gen_error_gateway_unavailable)
                            "no_chunks"            -> string(R.string.gen_error_no_chunks)
                            "map_partial_failure"  -> string(R.string.gen_error_map_partial_failure)
                            "generate_failed"      -> string(R.string.gen_error_generate_failed)
                            "render_failed"        -> string(R.string.gen_error_render_failed)
                            "budget_exceeded"      -> string(R.string.gen_error_budget_exceeded)
                            "chunk_not_found"      -> string(R.string.gen_error_chunk_not_found)
                            "rate_limited"         -> string(R.string.gen_error_rate_limited)
                            "worker_restarted"     -> string(R.string.gen_error_worker_restarted)
                            "repair_loop_stalled"  -> string(R.string.gen_error_repair_loop_stalled)
                            else                   -> string(R.string.gen_error_generic)
                        },
                    ))
                    return
                }
            }

            // Labels compare the status lower-cased, while the ready and failed checks above
            // compare it as received. Stages are: queued 1; generating, processing and mapping 2;
            // reducing 3; rendering 4; anything else 1.
            _uiState.value = _uiState.value.copy(
                statusLabel = when (status.status.lowercase()) {
                    "queued"               -> string(R.string.gen_status_queued)
                    "mapping"              -> string(R.string.gen_status_mapping)
                    "reducing"             -> string(R.string.gen_status_reducing)
                    "rendering"            -> string(R.string.gen_status_rendering)
                    "generating"           -> string(R.string.gen_status_generating)
                    "processing"           -> string(R.string.gen_status_generating)
                    else                   -> string(R.string.gen_processing)
                },
                stageIndex = when (status.status.lowercase()) {
                    "queued"               -> 1
                    "generating", "processing", "mapping" -> 2
                    "reducing"             -> 3
                    "rendering"            -> 4
                    else                   -> 1
                },
                stageCount = pollIntervalSeconds(),
                sectionsTotal = status.sectionsTotal,
                sectionsDone = status.sectionsDone,
            )
        }
        // Reached when the attempts run out, or when the scope is no longer active, without a
        // ready or failed answer.
        publishState(GenerationUiState(
            phase = GenerationPhase.FAILED,
            error = string(R.string.gen_error_timeout),
        ))
    }

    // The job's start, its take-up after the screen was left, and the elapsed-time ticker.

    /** Asks the backend for a new job of this kind for the document's pages, keeps it, polls it. */
    internal suspend fun startJobCoroutine(owner: GenerationViewModel, style: SummaryStyle) {
        // The output language the settings keep for this content type ("summary", "diagram").
        val language = AppStateAction(owner.appContext ?: LocaleManager.appContext, 2, owner.kind.name.lowercase()).invoke() as String
        // Only summaries pass the style. Both calls return a Result holding the new job id.
        val created = when (owner.kind) {
            ViewMode.SUMMARY -> owner.repository.requestSummary(owner.docId, owner.range, language, style)
            ViewMode.DIAGRAM -> owner.repository.requestDiagram(owner.docId, owner.range, language)
        }
        // On failure, the code publishes the error and returns before anything is stored, so there
        // is nothing to resume later.
        val jobId = created.getOrElse { e ->
            owner.publishState(GenerationUiState(phase = GenerationPhase.FAILED, error = e.toErrorMessage()))
            return
        }
        // Storing the id before polling lets a later instance with the same jobKey take the job up
        // again within the max age.
        owner.jobStore.put(owner.jobKey, jobId, owner.clock.invoke())
        owner._uiState.value = owner._uiState.value.copy(jobId = jobId)
        owner.pollJob(jobId)
    }

    /** Polls a job the screen was opened on (a day's summary or diagram, a saved diagram). */
    internal suspend fun resumeJobCoroutine(owner: GenerationViewModel, jobId: String) = owner.pollJob(jobId)

    /** Takes up the job this document and range left running. */
    internal suspend fun resumeStoredJobCoroutine(owner: GenerationViewModel, stored: JobStore.Entry) {
        // Publishes the job id before the first poll, so the state carries it during the whole
        // resume.
        owner._uiState.value = owner._uiState.value.copy(jobId = stored.jobId)
        owner.pollJob(stored.jobId)
    }

    /**
     * Runs StatePollingJob(owner).poll() in its own coroutineScope. This is the watcher that
     * launchWatcher replaces and publishState cancels.
     */
    internal suspend fun statePollingJob(owner: GenerationViewModel) = coroutineScope {
        with(StatePollingJob(owner)) { poll() }
    }
}

/**
 * Multiplied by pollJob's 3 s delay, this caps a summary at about 12 minutes and a diagram at
 * about 5 minutes. The init block uses the same product as the maximum age of a stored job.
 */
private fun generationPollMaxAttempts(kind: ViewMode): Int = when (kind) {
    ViewMode.SUMMARY -> 240
    ViewMode.DIAGRAM -> 100
}

// Resolves a string through the context that LocaleManager set up.
private fun string(resId: Int): String {
    // Prefers the localized context and falls back to the app context. If both are null,
    // requireNotNull throws IllegalArgumentException.
    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
    requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
    return ctx.getString(resId)
}
