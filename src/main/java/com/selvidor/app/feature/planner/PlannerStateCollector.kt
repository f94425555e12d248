package com.selvidor.app.feature.planner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Loads a value from the repository and stores it in [flag] when the call succeeds. */
fun plannerStateCollector(
    repository: PlanRepository,
    flag: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    (repository as PlanRepository).collect().onSuccess { flag.value = it }
}
