package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.planner.model.BreakPrompt
import app.planner.model.DayCompletion
import app.planner.model.PlanBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One-shot session planner: call the planner once on entry to lay out
 * the whole study session, then walk the pomodoro clock entirely in
 * the ViewModel.
 */
class SessionPlannerViewModel(
    internal val repo: PlanRepository,
    internal val sessionId: String
) : ViewModel() {

    internal var pollJob: Job? = null

    // Time source for the pomodoro clock.
    internal val clock: () -> Long = { System.currentTimeMillis() }

    internal val uiState = MutableStateFlow<PlannerState2>(PlannerIdleState.instance)
    val uiStateView = uiState.asStateFlow()

    // A failed refresh's message while the day stays on screen.
    internal val activeBlock = MutableStateFlow<String?>(null)
    val activeBlockView = activeBlock.asStateFlow()

    @JvmField internal val errorState = MutableStateFlow<String?>(null)
    val errorStateView = errorState.asStateFlow()

    // The day's completion, once the day is finished.
    internal val noticeState = MutableStateFlow<DayCompletion?>(null)
    val noticeStateView = noticeState.asStateFlow()
    private val startedBlockIds = mutableSetOf<String>()

    init {
        refresh(force = true)
    }

    /** Starts the clock loop unless one is already running. */
    fun startPolling() {
        // Only one clock loop runs at a time. updateBlocks and completeBlock can call this freely.
        if (pollJob?.isActive == true) return
        // PlannerTimerLoop ticks the clock, moves a finished phase into its rest window or ends it,
        // and publishes the remaining time and progress.
        pollJob = viewModelScope.launch { PlannerTimerLoop(this@SessionPlannerViewModel).run(this) }
    }

    fun updateBlocks(transform: (PomodoroState) -> PomodoroState) {
        val s = uiState.value as? PlannerDayContent ?: return
        val newBlocks = transform(s.timer)
        uiState.value = s.copy(
            timer = newBlocks,
            remainingSec = newBlocks.remainingSec(clock()),
            timerProgress = newBlocks.progress(clock())
        )
        if (newBlocks.running) startPolling()
    }

    fun refresh(force: Boolean = false) {
        viewModelScope.launch {
            refreshSession(this@SessionPlannerViewModel, force)
        }
    }

    fun startBlock(blockId: String) {
        val current = uiState.value as? PlannerDayContent
        // A completed block is never started again, and each block is started at most once.
        if (current?.day?.blocks?.any { it.blockId == blockId && it.isCompleted } == true) return
        // add() returns false for an id already present. The set is never cleared, so each id
        // starts at most once per ViewModel. It runs after the completed check, so a completed
        // block is not recorded.
        if (!startedBlockIds.add(blockId)) return
        if (current != null) {
            uiState.value = current.copy(activeBlockId = blockId)
        }
        viewModelScope.launch {
            repo.startBlock(sessionId, blockId)
            // The day is read again, so the block shows as done and the next one offers its actions.
            refreshSession(this@SessionPlannerViewModel, false)
        }
    }

    fun completeBlock(block: PlanBlock) {
        val current = uiState.value as? PlannerDayContent ?: return
        if (block.isCompleted) return //defensive: never reactivate completed work.
        val now = clock()
        // Negative minutes clamp to 0. For example, durationMin 25 gives workSec 1500 and
        // endsAtEpochMs = now + 1,500,000.
        val workSec = block.durationMin.coerceAtLeast(0) * 60
        val breakSec = block.breakMin.coerceAtLeast(0) * 60
        val next = PomodoroState(
            2,
            block.blockId,
            workSec,
            now + workSec * 1000L,
            workSec,
            breakSec,
            true
        )
        uiState.value = current.copy(
            timer = next,
            remainingSec = next.remainingSec(clock()),
            timerProgress = 0f
        )
        startPolling()
    }

    /** Asks for a new plan; ignored while one is already being generated. */
    fun regeneratePlan() {
        val current = uiState.value as? PlannerDayContent ?: return
        if (current.regenerating) return
        // The flag is set before launching, so a second call sees it and returns.
        uiState.value = current.copy(regenerating = true)
        viewModelScope.launch {
            repo.regenerate(sessionId)
            (uiState.value as? PlannerDayContent)?.let { uiState.value = it.copy(regenerating = false) }
            refreshSession(this@SessionPlannerViewModel, false)
        }
    }

    /** Finishes the day: the completion notice, then the day reloaded without its busy flag. */
    suspend fun completeDay() {
        fetchDayCompletion(this, false)
        (uiState.value as? PlannerDayContent)?.let { uiState.value = it.copy(completing = false) }
        refreshSession(this, false)
    }

    /** Takes the break the prompt offers: the prompt is dismissed on the server. */
    suspend fun startBreak(prompt: BreakPrompt) {
        PlanLoadCoroutine2(this, prompt).invoke(viewModelScope)
    }

    /** Loads the break prompt for the rest window that just began. */
    suspend fun loadBreak(sessionId: String) {
        startBlockRequest(this, sessionId)
    }

    override fun onCleared() {
        pollJob?.cancel()
        pollJob = null
    }
}
