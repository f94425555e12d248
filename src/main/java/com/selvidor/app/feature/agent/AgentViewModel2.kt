/*
 * Holds the task list state for an agent screen, starting with isLoading true and an empty list,
 * and loads once from the repository when constructed. Callers observe state, a read-only view of
 * uiState.
 */
package com.selvidor.app.feature.agent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.snapshot.AgentRepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AgentViewModel2(
    val repository: AgentRepositoryHolder
) : ViewModel() {

    val uiState = MutableStateFlow(
        AgentTaskUiState(
            isLoading = true,
            tasks = emptyList(),
            banner = null
        )
    )

    val state: StateFlow<AgentTaskUiState> = uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // On failure this keeps the current tasks, clears isLoading and shows the exception
            // message as the banner, then returns before the success assignment. On success the
            // whole state is replaced, which also clears any earlier banner.
            val tasks = runCatching { repository.loadTasks() }.getOrElse { e -> uiState.value = uiState.value.copy(isLoading = false, banner = e.message); return@launch }
            uiState.value = AgentTaskUiState(
                isLoading = false,
                tasks = tasks,
                banner = null
            )
        }
    }
}
