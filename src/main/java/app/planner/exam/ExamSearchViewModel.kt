/*
 * Holds the exam search screen state in one flow and updates it from repository calls.
 * Construction loads the exam list and then watches the courses field. Each distinct change
 * restarts a polling job that reloads exams every three seconds until no exam has status 1.
 * Searches run separately through bankSearchCoroutine, which writes results or a message into the
 * same flow.
 */
package app.planner.exam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ExamRepository
import app.planner.model.TeacherExamSummary
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExamSearchViewModel(
    internal val contentRepository: ExamRepository
) : ViewModel() {

    /**
     * This flow is the single source of state, written here and also directly by
     * bankSearchCoroutine in the same package.
     */
    internal val _uiState = MutableStateFlow(
        BankState(
            null, null, null, null, "", null, null, 0, false, false, null, emptyList(), false, false,
            null, null, false, false, emptyList(), false, false
        )
    )
    /**
     * The getter returns the mutable flow itself, not a read-only view, so any caller can write to
     * it.
     */
    val uiState: MutableStateFlow<BankState> get() = _uiState

    /**
     * Only one polling job is kept, because each call to refreshSavedFlags cancels the previous
     * job before deciding whether to start another.
     */
    private var searchJob: Job? = null

    init {
        loadInitial()
        viewModelScope.launch {
            // distinctUntilChanged skips emissions whose courses equal the previous ones, so
            // changes to other fields do not restart polling; a null list is treated as empty.
            uiState.map { it.courses }.distinctUntilChanged().collect { courses ->
                refreshSavedFlags(courses.orEmpty())
            }
        }
    }

    // Polls while any exam in the list still has status 1.
    internal fun refreshSavedFlags(list: List<TeacherExamSummary>) {
        searchJob?.cancel()
        // An empty list counts as all saved, so no polling starts.
        val allSaved = list.none { it.status == 1 }
        if (!allSaved) {
            searchJob = viewModelScope.launch {
                while (true) {
                    // Each pass waits before reloading. If the reload yields a different list, the
                    // collector in init runs refreshSavedFlags again, which cancels this job and
                    // starts a fresh one if needed.
                    delay(3000L)
                    contentRepository.loadExams()
                        .onSuccess { list -> _uiState.update { it.copy(courses = list) } }
                    // A failed reload leaves courses unchanged, so the loop goes on polling
                    // against the old list.
                    val next = _uiState.value.courses.orEmpty()
                    val nextAllSaved = next.none { it.status == 1 }
                    if (nextAllSaved) {
                        return@launch
                    }
                }
            }
        }
    }

    fun loadInitial() {
        viewModelScope.launch {
            contentRepository.loadExams()
                .onSuccess { list -> _uiState.update { it.copy(courses = list) } }
        }
    }

    fun search(query: String) {
        _uiState.update { it.copy(query = query) }
        // Each search launches its own coroutine and earlier ones are not cancelled, so results
        // land in the order the searches complete.
        viewModelScope.launch { bankSearchCoroutine(query) }
    }

    fun resetFilters() {
        _uiState.update { it.copy(filtersVisible = false) }
    }

    fun clearResults() {
        _uiState.update { current ->
            current.copy(resultsVisible = false)
        }
    }

    fun clearMessage() {
        _uiState.update { current ->
            current.copy(messageVisible = false)
        }
    }
}
