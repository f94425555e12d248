/*
 * Loads the app config and stores it in paymentResult. A failed load returns early and keeps the
 * previous value.
 */
package app.planner.ui2

import app.planner.model.AppConfig
import app.api.ExamRepository

internal suspend fun PlannerViewModel.fetchResultCoroutine() {
    val result: Result<AppConfig> = (contentRepository as ExamRepository).loadAppConfig()
    if (result.isFailure) {
        return
    }

    val config = result.getOrThrow()
    paymentResult.value = config
}
