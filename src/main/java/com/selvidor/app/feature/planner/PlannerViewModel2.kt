package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.planner.model.PlanMaterials
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The new-plan sheet's materials: the documents and folders a plan can be made from, with the
 * limits (max materials, max days, whether a plan can be created now). [key] names the sheet.
 */
class PlannerViewModel2(val repository: PlanRepository, val key: String) : ViewModel() {
    val materials = MutableStateFlow<PlanMaterials?>(null)
    val loading = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)

    init {
        load(false)
    }

    /** Loads the materials; a loaded list is kept unless [force]. */
    fun load(force: Boolean) {
        if (loading.value || (!force && materials.value != null)) return
        loading.value = true
        viewModelScope.launch {
            repository.fetchProfile()
                .onSuccess { materials.value = it }
                .onFailure { errorState.value = it.toErrorMessage() }
            loading.value = false
        }
    }
}
