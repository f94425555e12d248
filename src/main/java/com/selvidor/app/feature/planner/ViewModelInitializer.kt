/*
 * Builds a view model from the shared repository, ignoring the creation extras: mode 0 gives
 * PlannerViewModel, any other mode gives PlannerQuizViewModel.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.home.snapshot.ClassRegistry

internal class ViewModelInitializer(private val repo: ClassRegistry, private val mode: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(p1: CreationExtras): ViewModel =
        when (mode) { 0 -> PlannerViewModel(repo)
            else -> PlannerQuizViewModel(repo)
        }
}
