package com.selvidor.app.feature.planner

import androidx.compose.runtime.MutableState
import data.AnnotationDao
import kotlinx.coroutines.CoroutineScope
import repository.PlanRepository

/** Loads a value from the repository and stores it in [flag] when the call succeeds. */
fun plannerStateCollector(
    repository: AnnotationDao,
    flag: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    (repository as PlanRepository).collect().onSuccess { flag.value = it }
}
