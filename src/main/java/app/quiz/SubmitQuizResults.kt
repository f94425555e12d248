/*
 * Sends the chosen answers for a quiz and moves the UI state to the RESULT phase, or, on failure,
 * leaves the phase unchanged with an error. Both paths clear the submitting flag.
 */
package app.quiz

import com.selvidor.app.feature.planner.toErrorMessage
import app.api.PlanRemoteSource
import app.api.SubmitQuizAnswers
import app.planner.model.QuizAnswer
import app.planner.model.Quiz
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun submitQuizResults(
    viewModel: QuizViewModel,
    answers: Quiz,
    quizState: QuizUiState
) {
    val uiState = viewModel._uiState

    // filterIsInstance drops any stored answer value that is not a QuizAnswer.
    val result = runCatching { (viewModel.repository as PlanRemoteSource).SubmitQuizAnswers(
        answers.quizId,
        quizState.answers.values.filterIsInstance<QuizAnswer>()
    ) }

    result.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        // update copies the current state, so answers and phase survive a failure.
        uiState.update { state -> state.copy(submitting = false, error = it.toErrorMessage()) }
        return
    }

    val quizResult = result.getOrThrow()
    uiState.update { it.copy(phase = QuizPhase.RESULT, result = quizResult, submitting = false) }
}
