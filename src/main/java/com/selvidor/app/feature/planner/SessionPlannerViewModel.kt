package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    private val repo: PlanRepository,
    private val sessionId: String
) : ViewModel() {

    private var pollJob: Job? = null

    // Time source for the pomodoro clock.
    private val clock: () -> Long = { System.currentTimeMillis() }

    private val _uiState = MutableStateFlow<SessionPlannerState>(SessionPlannerState.Loading)
    val uiState = _uiState.asStateFlow()

    val _activeBlock = MutableStateFlow<BlockView?>(null)
    val activeBlockView = _activeBlock.asStateFlow()

    private val _errorState = MutableStateFlow<String?>(null)
    val errorStateView = _errorState.asStateFlow()

    private val _noticeState = MutableStateFlow<String?>(null)
    val noticeStateView = _noticeState.asStateFlow()
    private val startedBlockIds = mutableSetOf<String>()

    init {
        refresh(force = true)
    }

    /** Starts the clock loop unless one is already running. */
    fun startPolling() {
        // Only one clock loop runs at a time. updateBlocks and completeBlock can call this freely.
        if (pollJob?.isActive == true) return
        pollJob = viewModelScope.launch {
            while (true) {
                // Each tick recomputes remaining time and progress from clock(), so a late tick
                // catches up rather than drifting.
                delay(1_000)
                // The loop ends as soon as the state is no longer PlannerDayContent.
                val current = _uiState.value as? PlannerDayContent ?: return@launch
                val pomodoro = current.pomodoro
                val now = clock()
                _uiState.value = current.copy(
                    remainingSec = pomodoro.remainingSec(now),
                    progress = pomodoro.progress(now)
                )
                // The running check comes after the write, so a paused timer still gets one last
                // tick before the loop exits.
                if (!pomodoro.running) return@launch
            }
        }
    }

    fun updateBlocks(transform: (PomodoroState) -> PomodoroState) {
        val s = _uiState.value as? PlannerDayContent ?: return
        val newBlocks = transform(s.pomodoro)
        _uiState.value = s.copy(
            pomodoro = newBlocks,
            remainingSec = newBlocks.remainingSec(clock()),
            progress = newBlocks.progress(clock())
        )
        if (newBlocks.running) startPolling()
    }

    fun refresh(force: Boolean = false) {
        viewModelScope.launch {
            repo.refresh(sessionId, force)
        }
    }

    fun startBlock(blockId: String) {
        val current = _uiState.value as? PlannerDayContent
        // A completed block is never started again, and each block is started at most once.
        if (current?.plan?.blocks?.any { it.blockId == blockId && it.isCompleted } == true) return
        // add() returns false for an id already present. The set is never cleared, so each id
        // starts at most once per ViewModel. It runs after the completed check, so a completed
        // block is not recorded.
        if (!startedBlockIds.add(blockId)) return
        if (current != null) {
            _uiState.value = current.copy(activeBlockId = blockId)
        }
        viewModelScope.launch {
            repo.startBlock(sessionId, blockId)
        }
    }

    fun completeBlock(block: PlanBlock) {
        val current = _uiState.value as? PlannerDayContent ?: return
        if (block.isCompleted) return //defensive: never reactivate completed work.
        val now = clock()
        // Negative minutes clamp to 0. For example, durationMin 25 gives workSec 1500 and
        // endsAtEpochMs = now + 1,500,000.
        val workSec = block.durationMin.coerceAtLeast(0) * 60
        val breakSec = block.breakMin.coerceAtLeast(0) * 60
        val next = PomodoroState(
            phase = 2,
            activeBlockId = block.blockId,
            remainingSec = workSec,
            endsAtEpochMs = now + workSec * 1000L,
            workSec = workSec,
            breakSec = breakSec,
            running = true
        )
        _uiState.value = current.copy(
            pomodoro = next,
            remainingSec = next.remainingSec(clock()),
            progress = 0f
        )
        startPolling()
    }

    /** Asks for a new plan; ignored while one is already being generated. */
    fun regeneratePlan() {
        val current = _uiState.value as? PlannerDayContent ?: return
        if (current.regenerating) return
        // The flag is set before launching, so a second call sees it and returns.
        _uiState.value = current.copy(regenerating = true)
        viewModelScope.launch {
            repo.regenerate(sessionId)
        }
    }

    override fun onCleared() {
        pollJob?.cancel()
        pollJob = null
    }
}
