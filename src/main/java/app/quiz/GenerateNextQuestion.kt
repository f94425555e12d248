package app.quiz

import android.content.Context
import app.api.PlanRemoteSource
import app.api.generateQuiz
import app.locale.LocaleManager
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the next adaptive round. Any failure or empty quiz ends in ERROR and returns before the
 * tracking fields are written. The next comparison therefore uses the last successful round.
 */
internal suspend fun generateNextQuestion(viewModel: QuizViewModel) {
    // Read the user's preferred output language for quizzes (null when no context is set).
    val outputLanguage = viewModel.appContext?.let {
        it.getSharedPreferences(
            "selvidor_output_lang_prefs", Context.MODE_PRIVATE
        ).getString("out_lang_quiz", "ar") ?: "ar"
    }

    // The repository must be a PlanRemoteSource, or this cast throws ClassCastException. The count
    // 5 and "medium" are sent on every round.
    val result = runCatching { (viewModel.repository as PlanRemoteSource).generateQuiz(
        viewModel.docId,
        5,
        "medium",
        viewModel.language,
        outputLanguage ?: "ar"
    ) }

    val uiState = viewModel._uiState

    result.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        uiState.value = QuizUiState(phase = QuizPhase.ERROR, error = it.toErrorMessage())
        return
    }

    val quiz = result.getOrThrow()
    if (quiz.questions.isEmpty()) {
        val context = LocaleManager.localizedContext ?: LocaleManager.appContext
        // Throws IllegalArgumentException if LocaleManager has no context yet.
        requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
        uiState.value = QuizUiState(phase = QuizPhase.ERROR, error = context.getString(R.string.quiz_error_no_questions))
        return
    }

    // ── Track adaptive difficulty change ──────────────────────────────
    // Compare the previous difficulty with the one just returned (easy < medium < hard)
    // and flag a change in either direction.
    val previousDiff = viewModel.lastDifficulty
    // The first round never reports a level change.
    val change = if (previousDiff == null) {
        LevelChange.NONE
    } else {
        // For example, "easy" to "hard" is 0 to 2, so RAISED. "medium" to any unlisted value is 1
        // to 1, so NONE.
        val rank = { d: String? ->
            when (d) { "easy" -> 0; "hard" -> 2; else -> 1 } // medium or unknown → 1
        }
        val prevRank = rank(previousDiff)
        val newRank = rank(quiz.difficulty)
        when {
            newRank > prevRank -> LevelChange.RAISED
            newRank < prevRank -> LevelChange.LOWERED
            else -> LevelChange.NONE
        }
    }

    // ── Detect question-count increase ──
    // Flag when the new quiz has more questions than the previous one.
    val previousCount = viewModel.lastQuestionCount
    // False on the first round and when the count is equal or lower.
    val countRaised = previousCount != null && quiz.questions.size > previousCount

    // Remember difficulty and question count for the next comparison.
    viewModel.lastDifficulty = quiz.difficulty
    viewModel.lastQuestionCount = quiz.questions.size

    uiState.value = QuizUiState(
        phase = QuizPhase.ANSWERING,
        quiz = quiz,
        levelChange = change,
        countRaised = countRaised
    )
}
