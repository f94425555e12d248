package com.selvidor.app.feature.planner

import app.planner.model.ReviewItem
import com.selvidor.app.ui.errorMessage

/** Submits the answer for [item]. On success the outcome is recorded in the
 * results; on failure the sending flag is cleared and the error is shown. */
internal suspend fun submitReviewAnswer(viewModel: PlannerQuizViewModel, item: ReviewItem, attempt: Int) {
        // If the screen has left SessionResults by the time the reply arrives, the outcome is
        // dropped and nothing is appended.
        viewModel.repo.sendWithRetry(item.itemId, item.question.id, attempt).onSuccess { outcome ->
            (viewModel.uiState.value as? SessionResults)?.let { done ->
                viewModel.uiState.value = done.copy(
                    outcome = outcome, sending = false, results = done.results + outcome,
                )
            }
        }.onFailure { e ->
            (viewModel.uiState.value as? SessionResults)?.let {
                viewModel.uiState.value = it.copy(sending = false)
                // The error is shown only while SessionResults is on screen; otherwise it is lost.
                viewModel.errorState.value = errorMessage(e)
            }
        }
    }
