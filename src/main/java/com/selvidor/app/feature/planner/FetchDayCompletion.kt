/*
 * Publishes a DayCompletion into noticeState whether the repository's getTask call succeeds or
 * fails, so a notice is set either way. [force] can only turn planCompleted on, never off.
 */
package com.selvidor.app.feature.planner

import app.planner.model.DayCompletion
import app.planner.model.PlanStreak

/**
 * Loads the day-completion notice for the session; [force] marks the plan as
 * completed. On failure a notice is built from the day on screen.
 */
internal suspend fun fetchDayCompletion(viewModel: SessionPlannerViewModel, force: Boolean) {
        // On success each field is copied from the result, and planCompleted is the result's flag
        // OR force; for example, false from the server with force true gives true.
        viewModel.repo.getTask(viewModel.sessionId)
            .onSuccess { result ->
                viewModel.noticeState.value = DayCompletion(
                    sessionId = result.sessionId,
                    dayIndex = result.dayIndex,
                    dayCompleted = result.dayCompleted,
                    firstTime = result.firstTime,
                    blocksCompleted = result.blocksCompleted,
                    planCompleted = result.planCompleted || force,
                    streak = result.streak,
                    quizId = result.quizId,
                    quizzable = result.quizzable,
                )
            }
            .onFailure {
                // The fallback reads dayIndex and quizId from the day on screen only while uiState
                // holds PlannerDayContent; otherwise dayIndex is 0 and quizId null, with a zeroed
                // streak and quizzable false.
                viewModel.noticeState.value =
                    DayCompletion(
                        sessionId = viewModel.sessionId,
                        dayIndex = (viewModel.uiState.value as? PlannerDayContent)?.day?.dayIndex ?: 0,
                        dayCompleted = true,
                        firstTime = true,
                        blocksCompleted = 0,
                        planCompleted = force,
                        streak = PlanStreak(
                            current = 0,
                            completedToday = false,
                            best = 0,
                        ),
                        quizId = (viewModel.uiState.value as? PlannerDayContent)?.day?.quizId,
                        quizzable = false,
                    )
            }
    }
