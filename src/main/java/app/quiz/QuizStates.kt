@file:Suppress("UNCHECKED_CAST")

package app.quiz

import app.planner.model.Quiz
import app.planner.model.QuizResult

// The Kotlin side of QuizUiState: building it and copying it with named arguments. The trailing
// unused parameter keeps positional calls on the constructor.

/** A quiz state; answers are kept by question id. */
fun QuizUiState(
    phase: QuizPhase = QuizPhase.GENERATING,
    quiz: Quiz? = null,
    answers: Map<String, Any?> = emptyMap(),
    result: QuizResult? = null,
    submitting: Boolean = false,
    error: String? = null,
    levelChange: LevelChange = LevelChange.NONE,
    countRaised: Boolean = false,
    unused: Unit = Unit,
): QuizUiState = QuizUiState(phase, quiz, answers as Map<Any?, Any?>, result, submitting, error, levelChange, countRaised)

fun QuizUiState.copy(
    phase: QuizPhase = this.phase,
    quiz: Quiz? = this.quiz,
    answers: Map<String, Any?> = this.answers as Map<String, Any?>,
    result: QuizResult? = this.result,
    submitting: Boolean = this.submitting,
    error: String? = this.error,
    levelChange: LevelChange = this.levelChange,
    countRaised: Boolean = this.countRaised,
): QuizUiState = QuizUiState(phase, quiz, answers as Map<Any?, Any?>, result, submitting, error, levelChange, countRaised)
