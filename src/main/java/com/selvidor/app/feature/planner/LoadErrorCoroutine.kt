/*
 * Fetches the session's summary and stores it when it is non-blank; a blank summary sets a generic
 * error, and a failure sets an error from describeError. Either way it then clears summaryLoading
 * on day content.
 */
package com.selvidor.app.feature.planner

import com.selvidor.app.R
import errors.describeError
import locale.LocaleManager

/** Loads the session summary; a blank summary or a failure is shown as an error. */
suspend fun LoadErrorCoroutine(vm: SessionPlannerViewModel) {
    val result = vm.repo.generateSummary(vm.sessionId)
    result.onSuccess {
        if (it.isBlank()) {
            // Prefers the localized context over the app context, and throws if neither has been
            // set.
            val ctx = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                "LocaleManager.init() must run before string() is used"
            }
            vm.errorMessage.value = ctx.getString(R.string.planner_err_generic)
        } else {
            vm.summary.value = it
        }
    }
    result.onFailure { vm.errorMessage.value = describeError(it, null, null) }
    val g = vm.uiState.value
    // uiState is read after the fetch suspends, so only the latest day content is copied.
    if (g is PlannerDayContent) vm.uiState.value = g.copy(summaryLoading = false)
}
