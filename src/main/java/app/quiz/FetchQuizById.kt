/*
 * Loads a quiz by id through the repository and replaces the whole UI state with the outcome: an
 * ERROR phase with a message when the load fails or the quiz has no questions, otherwise ANSWERING
 * with the quiz.
 */
package app.quiz

import app.locale.LocaleManager
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage
import app.api.PlanRemoteSource
import app.api.QuizFetcher
import app.planner.model.Quiz
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchQuizById(viewModel: QuizViewModel, quizId: String) {
    val uiState = viewModel._uiState

    val result = runCatching { QuizFetcher(viewModel.repository as PlanRemoteSource, quizId).invokeSuspend() as Quiz }

    result.exceptionOrNull()?.let {
        // Cancellation is rethrown so the coroutine stops rather than showing an error.
        if (it is CancellationException) throw it
        uiState.value = QuizUiState(phase = QuizPhase.ERROR, error = it.toErrorMessage())
        return
    }

    val quiz = result.getOrThrow()

    if (quiz.questions.isNotEmpty()) {
        uiState.value = QuizUiState(phase = QuizPhase.ANSWERING, quiz = quiz)
    } else {
        val context = LocaleManager.localizedContext ?: LocaleManager.appContext
        // Throws IllegalArgumentException when neither context is set.
        requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
        uiState.value = QuizUiState(phase = QuizPhase.ERROR, error = context.getString(R.string.quiz_error_no_questions))
    }
}
