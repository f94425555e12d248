/*
 * Creates a view model from CreationExtras for a factory, choosing the class by kind and passing
 * the shared repository and key.
 */
package com.selvidor.app.feature.planner

import androidx.lifecycle.viewmodel.CreationExtras
import domain.PlannerRepository
import kotlin.jvm.internal.Lambda

class ViewModelFactoryInitializer(
    val repository: PlannerRepository,
    val key: String,
    val kind: Int
) : Lambda<Any>(1), Function1<CreationExtras, Any> {

    override fun invoke(p1: CreationExtras): Any {
        // The extras are not read, and every kind other than 0 and 1 yields PlannerViewModel.
        return when (kind) {
            0 -> PlanViewModel(repository, key)
            1 -> PlannerViewModel2(repository, key)
            else -> PlannerViewModel(repository, key)
        }
    }
}
