package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.snapshot.ClassRegistry
import app.planner.model.PlanCreated
import app.planner.model.PlanDraft
import domain.PlannerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The planner home: the plans with streak and heatmap ([planState]), plan creation and deletion,
 * and, for the day it is keyed by ([planId], a session id), finishing the day and its quiz.
 */
class PlannerViewModel(val repository: PlannerRepository, val planId: String) : ViewModel() {
    constructor(repo: ClassRegistry) : this(TaskPlanRepository(repo), "")

    /** The same repository, under the name the day calls use. */
    val repo: PlannerRepository get() = repository

    /** Loading, the plans (ContentState) or the failure (FailedState). */
    val planState = MutableStateFlow<UiState>(LoadingState.INSTANCE)

    /** The same state, under the name plan creation reads it by. */
    val planStateHolder get() = planState

    /** A one-off message (a failed refresh, a shortened plan); the screen clears it once shown. */
    val messages = MutableStateFlow<String?>(null)

    /** The last plan created. */
    val lastNotice = MutableStateFlow<PlanCreated?>(null)

    /** The day's completion once it is done; the screen clears it once shown. */
    val uiState = MutableStateFlow<Any?>(null)

    /** A failed day or delete call's message; cleared once shown. */
    val errorState = MutableStateFlow<String?>(null)

    /** The last failure's message, as the plan-creation effect clears it (the same flow as [errorState]). */
    @JvmField val lastError = errorState

    /** The day on screen, while one is. */
    val state = MutableStateFlow<Any?>(null)

    /** The id of the day's quiz once it is ready, for the screen to open. */
    val quizId = MutableStateFlow<String?>(null)

    /** Polls running for deferred deletions, by plan id. */
    val pollJobs = mutableMapOf<String, Job>()

    init {
        if (planId.isEmpty()) refresh(true)
    }

    /** Reloads the plans; [showLoading] replaces the screen with the loading state first. */
    fun refresh(showLoading: Boolean) {
        viewModelScope.launch(block = LoadPlanCoroutine(showLoading, this))
    }

    /** Runs [action], then reloads the plans quietly. */
    fun applyUpdate(action: suspend () -> Unit) {
        viewModelScope.launch(block = RefreshCoroutine(action, this))
    }

    fun createPlan(draft: PlanDraft) = PlanCreateReference(this)(draft)

    fun deletePlan(planId: String) {
        pollJobs[planId] = viewModelScope.launch(block = DeleteItemCoroutine(this, planId))
    }

    /** Finishes the day this model is keyed by. */
    fun completeDay() {
        viewModelScope.launch(block = LoadPlannerCoroutine(this))
    }

    /** Readies the day's quiz; [quizId] gets its id, or [errorState] the failure. */
    fun takeQuiz() {
        if (quizId.value != null) return
        viewModelScope.launch {
            repository.createTask(planId)
                .onSuccess { quizId.value = it }
                .onFailure { errorState.value = util.StringUtils.failureOf(it, null, null) }
        }
    }
}
