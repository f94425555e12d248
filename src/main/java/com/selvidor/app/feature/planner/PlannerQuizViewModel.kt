package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.snapshot.ClassRegistry
import com.selvidor.app.ui.errorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Review state of the planner. On creation it loads the summary and shows
 * either the results or the failure message.
 */
class PlannerQuizViewModel(internal val repo: ClassRegistry) : ViewModel() {

    /**
     * Typed Any, so readers must cast to PlanIdle, SessionResults or PlannerFailedResult.
     */
    internal val uiState = MutableStateFlow<Any>(PlanIdle)
    val uiStateView = uiState.asStateFlow()
    /**
     * Null means there is no error to show; a failed answer submission sets it.
     */
    internal val errorState = MutableStateFlow<String?>(null)
    val errorStateView = errorState.asStateFlow()

    init {
        load()
    }

    /** Loads today's due cards. */
    fun load() {
        viewModelScope.launch {
            uiState.value = PlanIdle
            // The summary comes from clearCache; on success the dashboard is shown with fixed
            // starting values.
            repo.clearCache()
                .onSuccess { dashboard ->
                    uiState.value = SessionResults(
                        dashboard, 0, null, null, false, emptyList<Any?>(),
                    )
                }
                .onFailure {
                    uiState.value = PlannerFailedResult(
                        errorMessage(it),
                    )
                }
        }
    }
}
