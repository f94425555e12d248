/*
 * Holds the exam planner screen's state for one exam id. It loads the exam on creation, saves
 * edits and reloads after each save, and starts polling when a loaded exam has status 1. All
 * results go into one MutableStateFlow of PlannerUiState, which the screen collects. The polling
 * job is kept in loadJob so that it can be replaced or cancelled.
 */
package app.planner.exam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.snapshot.ContentRepository
import app.locale.LocaleManager
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import com.selvidor.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExamPlannerViewModel(
    internal val contentRepository: ContentRepository,
    internal val examId: String,
) : ViewModel() {
    internal val _uiState = MutableStateFlow(PlannerUiState())
    val uiState: MutableStateFlow<PlannerUiState> get() = _uiState
    
/**
 * Only the polling coroutine is stored here, because load and updateExam launch coroutines that
 * are not tracked.
 */
internal var loadJob: Job? = null

    init {
        load()
    }

    override fun onCleared() {
        loadJob?.cancel()
    }

    fun load() {
        // This is set before launching, so the loading flag and the cleared error appear before
        // the request finishes.
        _uiState.update { it.copy(loading = true, loadError = null) }
        viewModelScope.launch {
            contentRepository.loadExam(examId).fold(
                onSuccess = { data ->
                    _uiState.update {
                        // A fresh load drops the pending exam and questions and clears busy, so a
                        // reload after updateExam leaves no stale draft behind.
                        it.copy(
                            loading = false,
                            exam = data,
                            timedOut = false,
                            loadError = null,
                            busy = false,
                            pendingExam = null,
                            pendingQuestions = null,
                        )
                    }
                    if (data.status == 1) {
                        // A status of 1 hands off to pollExam, which repeats loadExam until the
                        // status changes or the time limit passes.
                        pollExam()
                    }
                },
                onFailure = { _ ->
                    _uiState.update {
                        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                        require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                        it.copy(
                            loading = false,
                            loadError = ctx.getString(R.string.teacher_error_load_failed),
                        )
                    }
                },
            )
        }
    }

    fun updateExam(
        title: String? = null,
        header: TeacherExamMeta? = null,
        questions: List<TeacherExamForm>? = null,
    ) {
        // A second call while a save is running is dropped, not queued, so saves started here do
        // not overlap.
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, updateError = null) }
        viewModelScope.launch {
            contentRepository.saveExamWithHeaders(examId, title, header, questions).fold(
                onSuccess = {
                    _uiState.update { it.copy(busy = false, pendingExam = null) }
                    // Reseed the local copy from the server.
                    load()
                },
                onFailure = { _ ->
                    _uiState.update {
                        // On failure busy is cleared but pendingExam is kept, unlike on the
                        // success path.
                        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                        require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                        it.copy(
                            busy = false,
                            updateError = ctx.getString(R.string.teacher_error_update_failed),
                        )
                    }
                },
            )
        }
    }
}
