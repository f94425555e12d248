/*
 * Loads the study profile and copies its teacher value into plansVisible. A failed load changes
 * nothing.
 */
package app.planner.ui2

import app.planner.model.StudyProfile
import app.api.ExamRepository

internal suspend fun PlannerViewModel.fetchDetailCoroutine() {
    val result: Result<StudyProfile> = (contentRepository as ExamRepository).loadProfile()
    if (result.isFailure) {
        return
    }

    val profile = result.getOrThrow()
    plansVisible.value = profile.teacher
}
