package com.selvidor.app.feature.planner

import androidx.lifecycle.viewModelScope
import app.planner.model.BreakPrompt
import app.planner.model.DayBundle
import app.planner.model.DayCompletion
import app.planner.model.PlanBlock
import app.planner.model.ReviewItem
import app.planner.model.ReviewOutcome
import app.planner.model.ReviewSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The Kotlin side of the planner's Java state classes: their copy() with named arguments, and the
// other names their Kotlin callers read them by.

/** A copy of the day on screen; [completing] is whether the day is being finished. */
fun PlannerDayContent.copy(
    day: DayBundle = this.day,
    timer: PomodoroState = this.timer,
    remainingSec: Int = this.remainingSec,
    timerProgress: Float = this.timerProgress,
    completing: Boolean? = this.completingDay,
    issuingQuiz: Boolean = this.issuingQuiz,
    breakPrompt: BreakPrompt? = this.breakPrompt,
    activeBlockId: String? = this.activeBlockId,
    regenerating: Boolean = this.regenerating,
): PlannerDayContent = PlannerDayContent(day, timer, remainingSec, timerProgress, this.completing, issuingQuiz, completing == true, breakPrompt, activeBlockId, regenerating)

/** A copy of the timer. */
fun PomodoroState.copy(
    phase: Int = this.phase,
    blockId: String? = this.blockId,
    totalSec: Int = this.totalSec,
    endsAtMs: Long = this.endsAtMs,
    pausedSec: Int = this.pausedSec,
    restSec: Int = this.restSec,
    running: Boolean = this.running,
): PomodoroState = PomodoroState(phase, blockId, totalSec, endsAtMs, pausedSec, restSec, running)

/** Whether the block is done. */
val PlanBlock.isCompleted: Boolean get() = completedAt != null

/** Whether the day got finished. */
val DayCompletion.completed: Boolean get() = dayCompleted

/** The review state before the due cards have come. */
internal val PlanIdle: PlannerResult get() = PlannerEmptyResult.instance

/** The review card on screen, under the name the card callbacks use. */
typealias PlannerScreenState = SessionResults

/** A copy of the review state; the second set of names is the card callbacks' spelling of the first. */
fun SessionResults.copy(
    index: Int = this.index,
    picked: Int? = this.picked,
    outcome: ReviewOutcome? = this.outcome,
    sending: Boolean = this.sending,
    results: List<Any?> = this.results,
    selected: Int? = picked,
    submitting: Boolean = sending,
    feedback: ReviewOutcome? = outcome,
): SessionResults = SessionResults(session, index, selected, feedback, submitting, results)

val SessionResults.quiz: ReviewSession get() = session
val SessionResults.selected: Int? get() = picked
val SessionResults.submitting: Boolean get() = sending
val SessionResults.feedback: ReviewOutcome? get() = outcome
val ReviewSession.questions: List<Any?> get() = items

/** The review state and its message, under the names the card callbacks use. */
internal val PlannerQuizViewModel.state get() = uiState
internal val PlannerQuizViewModel.message get() = errorState

/** Loads today's due cards again (the retry after a failed load). */
fun QuizRetryCoroutine(viewModel: PlannerQuizViewModel, unused: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.load()
}

/** Sends the answer picked for [item]. */
fun QuizSubmitCoroutine(viewModel: PlannerQuizViewModel, item: ReviewItem, answerIndex: Int, unused: Any?): suspend CoroutineScope.() -> Unit = {
    submitReviewAnswer(viewModel, item, answerIndex)
}

/** Starts or reloads the plan's final exam. */
fun PlanViewModel.start() = refresh()

/** Refreshes the plans once a deferred deletion has had time to finish. */
fun TaskPollCoroutine(viewModel: PlannerViewModel, unused: Any?, pollId: String): suspend CoroutineScope.() -> Unit = {
    kotlinx.coroutines.delay(2_000)
    viewModel.pollJobs.remove(pollId)
    viewModel.refresh(false)
}

/** The plans on screen, under the name the plan load uses. */
typealias PlanStateHolder = ContentState

/** A streak, with the names the day-completion fallback gives its fields. */
fun PlanStreak(current: Int, completedToday: Boolean, best: Int) = app.planner.model.PlanStreak(current, completedToday, best)

/** The streak's length in days. */
val app.planner.model.PlanStreak.days: Int get() = current

/** The exam state and its poll, under the names the plan reload uses. */
internal val PlanViewModel.state get() = _state
internal fun PlanViewModel.launchPollingIfIdle() = startPolling()

/** A plan that could not be loaded. */
internal val PlanLoadFailed: PlannerState get() = Failed(app.locale.LocaleManager.getString(com.selvidor.app.R.string.planner_err_generic))

/** The touch feedback's confirmation and tick, under the names the day actions use. */
fun feedback.ActionFeedback.confirm() = onReady()
fun feedback.ActionFeedback.tap() = clear()

/** The state a day screen starts in, as the day actions' third branch sets it again. */
val com.selvidor.app.feature.chat.ChatMappers.Companion.NEW_STATE: PlannerState2 get() = PlannerIdleState.instance

/** Shows [state] on the day screen. */
fun SessionPlannerViewModel.setView(state: PlannerState2) {
    uiState.value = state
}
