package app.planner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.planner.data.PlannerRepository
import app.planner.model.ItemKind
import app.planner.model.WorkspaceFolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlannerViewModel(val repository: PlannerRepository) : ViewModel() {
    var folder: WorkspaceFolder? = null

    /** The kind the list is filtered by; null lists the open folder. */
    var settings: ItemKind? = null

    /** The workspace state, as the list callbacks read and update it. */
    val uiState: MutableStateFlow<WorkspaceState> get() = _planState

    val _planState = MutableStateFlow<WorkspaceState>(Idle.INSTANCE)

    val planState: MutableStateFlow<WorkspaceState> get() = _planState
    val _errorMessage = MutableStateFlow<Int?>(null)
    val errorMessage: MutableStateFlow<Int?> get() = _errorMessage
    val _dialogState = MutableStateFlow<Any?>(null)
    val dialogState: StateFlow<Any?> = _dialogState.asStateFlow()
    val _countState = MutableStateFlow(0)
    val countState: StateFlow<Int> = _countState.asStateFlow()
    /**
     * The trail starts with one root crumb, and truncateItems always keeps at least index 0, so it
     * is never empty.
     */
    var items: List<Crumb> = listOf(Crumb(null, ""))

    // The first load starts before the flows below are created.
    init {
        load(true)
    }

    val _saveResult = MutableStateFlow<Any?>(null)

    val saveResult: StateFlow<Any?> = _saveResult.asStateFlow()

    val _eventState = MutableStateFlow(PlannerEvent())

    val eventState: MutableStateFlow<PlannerEvent> get() = _eventState

    fun resetEvent() {
        _eventState.value = PlannerEvent()
    }

    fun load(loading: Boolean) {
        viewModelScope.launch { LoadLambda(loading, this@PlannerViewModel)(this) }
    }

    fun save(action: suspend () -> Result<Any?>) {
        val current = _planState.value
        // A save requested while busy content is shown is dropped, not queued.
        if (current is Content && current.busy) return
        // The state is read before launching, so SaveLambda gets the state as it was at the call.
        viewModelScope.launch { SaveLambda(current, this@PlannerViewModel, action)(this) }
    }

    // Goes back to the crumb at [index], dropping all crumbs after it.
    fun truncateItems(index: Int) {
        // An out-of-range index is ignored.
        if (index in 0 until items.size) {
            // Choosing the last crumb changes nothing and skips the reload. With 3 crumbs, index 1
            // keeps two and reloads.
            if (index == items.lastIndex) return
            resetEvent()
            items = items.take(index + 1)
            load(true)
        }
    }

}
