/*
 * Builds the planner's Compose screens: the plan list with a seven-day study line and a new-plan
 * bottom sheet, one plan's timeline with status buttons, the final exam, the review round and a
 * day's session with its timer and block cards. The home, timeline, exam and session screens get
 * their view models from viewModel() under keys built from their ids. Those models are made by
 * factoryOf over the PlanRepository that plannerRepository remembers for the provided client; the
 * review screen uses the client directly. Each screen collects its view models' state flows and
 * branches on the state's class: a failure shows its message and a retry button, loaded content
 * shows the screen, and any other state shows a spinner. Clicks go back to the view models, often
 * through small callback objects picked by a kind number. One-off values, such as a created plan,
 * a day's quiz id or a day-completion notice, are handled in LaunchedEffects.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.render.CoroutineScopeHolder
import app.planner.model.LessonState
import app.planner.model.PlanBlock
import app.planner.model.PlanDay
import app.planner.model.PlanList
import app.planner.model.PlanMaterials
import app.planner.model.PlanPageRange
import app.planner.model.PlanStatus
import app.planner.model.PlanSummary
import app.planner.model.ReviewItem
import app.ui.progress.LocalConfig
import com.selvidor.app.R

// The planner's screens as the navigation graph reaches them: the plans (home), one plan's
// timeline, the day session, the final exam and today's review. Each builds its view model with
// the app's factories over the planner repository the app provides.

/** The planner and review data source the app provides (TaskApiClient, LocalConfig.LocalReminderSnapshot). */
@Composable
internal fun plannerClient(): app.api.TaskApiClient = LocalConfig.LocalReminderSnapshot.current as app.api.TaskApiClient

/** The planner repository over that data source. */
@Composable
internal fun plannerRepository(): PlanRepository {
    // The repository is rebuilt only when the provided client instance changes, so every
    // recomposition with the same client gets the same repository.
    val client = plannerClient()
    return remember(client) { TaskPlanRepository(client) }
}

/** A view-model factory over one of the app's initializers. */
internal inline fun <reified VM : androidx.lifecycle.ViewModel> factoryOf(noinline make: (androidx.lifecycle.viewmodel.CreationExtras) -> Any) =
    androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(VM::class) { make(this) as VM } }

/** The plans with streak and heatmap, a new plan, deleting one. */
@Composable
fun PlannerHomeScreen(onOpenPlan: (String) -> Unit, onOpenProfile: () -> Any?, onOpenTeacher: () -> Any?) {
    val repository = plannerRepository()
    // viewModel() with a key returns the instance already stored under "planner" for the current
    // owner, so this factory, and the repository it captured, is used only when that model is
    // first created.
    val vm: PlannerViewModel = viewModel(key = "planner", factory = factoryOf<PlannerViewModel>(ViewModelFactoryInitializer(repository, "", 2)))
    val state by vm.planState.collectAsState()
    val message by vm.messages.collectAsState()
    // Local to this screen and handed down: true composes the new-plan sheet, and the sheet's
    // dismiss sets it back to false.
    val creating = remember { mutableStateOf(false) }
    RefreshOnReturn { vm.refresh(false) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.planner_create_subtitle), style = MaterialTheme.typography.titleLarge)
        message?.let { text ->
            // A one-off message; tapping it clears it.
            Text(text, Modifier.clickable { vm.messages.value = null }, color = MaterialTheme.colorScheme.error)
        }
        // A failed load shows its message and a retry button, loaded plans show the list, and any
        // other state, such as loading, shows only a spinner.
        when (val s = state) {
            is FailedState -> {
                Text(s.message)
                // The retry click goes through PlannerCallbackRef with kind 17 over this view
                // model.
                Button(onClick = PlannerCallbackRef(17, vm)::invokeAction) { Text(stringResource(R.string.docs_error_action_retry)) }
            }
            is ContentState -> PlansContent(s.data, vm, creating, onOpenPlan)
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * Lays out the plan list: streak, study line, optional new-plan sheet, the create button or the
 * limit text, the empty-state texts, then the plan items.
 */
@Composable
private fun PlansContent(list: PlanList, vm: PlannerViewModel, creating: MutableState<Boolean>, onOpenPlan: (String) -> Unit) {
    Text(stringResource(R.string.planner_streak_line, list.streak.current))
    StudyHeatmapLine(list)
    // The sheet is composed only while creating is true, so its remembered form state starts fresh
    // each time it opens.
    if (creating.value) NewPlanSheet(list, vm, creating, onOpenPlan)
    // The plan limit stays in force: with no room for another active plan the button says why.
    if (list.canCreate) {
        Button(onClick = { creating.value = true }) { Text(stringResource(R.string.planner_new_plan)) }
    } else {
        // A missing maxActivePlans is shown as 0.
        Text(stringResource(R.string.planner_new_locked_active, list.maxActivePlans ?: 0))
    }
    // Both empty texts appear above the list, which then has no items.
    if (list.plans.isEmpty()) {
        Text(stringResource(R.string.planner_empty_title))
        Text(stringResource(R.string.planner_empty_body))
    }
    // Each plan through the first commit's list item: a tap opens it, its button deletes it; the
    // list has no toggle, move or select control, so those get the no-op callback.
    val plans = list.plans.filterIsInstance<PlanSummary>()
    LazyColumn {
        // The planId is the item key, and LazyColumn requires keys to be unique, so two plans with
        // the same id cannot both be listed.
        items(plans.size, key = { plans[it].planId }) { index ->
            PlannerItemsContent(plans, onOpenPlan, 0, IgnoreStringAction, vm::deletePlan, IgnoreStringAction, IgnoreStringAction)(this, index)
        }
    }
}

/** The study heatmap as a line: minutes studied on each of the last seven days. */
@Composable
private fun StudyHeatmapLine(list: PlanList) {
    // Keys are turned into strings, and a value that is not a Number counts as 0 minutes, so bad
    // entries read as days with no study.
    val minutes = (list.studiedMinutes as Map<*, *>).entries.associate { it.key.toString() to ((it.value as? Number)?.toInt() ?: 0) }
    val today = java.time.LocalDate.now()
    // Dates from six days ago down to today, oldest first, in LocalDate's yyyy-MM-dd form, which
    // must match the map's keys or those days read as 0.
    val week = (6 downTo 0).map { today.minusDays(it.toLong()).toString() }
    Text(stringResource(R.string.planner_heatmap_title))
    // The number of days with more than zero minutes, then the week's total. With 20 minutes
    // today, 0 yesterday and 15 three days ago, this gives 2 days and 35 minutes.
    Text(stringResource(R.string.planner_heatmap_summary, week.count { (minutes[it] ?: 0) > 0 }, week.sumOf { minutes[it] ?: 0 }))
    // One number per day, oldest first, separated by spaces, so a quiet week prints seven zeros.
    Text(week.joinToString(" ") { (minutes[it] ?: 0).toString() })
}

/**
 * Maps a plan status code to its label string; an active plan and any unknown code get null, so
 * the caller shows no status line for them.
 */
internal fun statusLabel(code: Int): Int? = when (code) {
    PlanStatus.PAUSED.code -> R.string.planner_status_paused
    PlanStatus.COMPLETED.code -> R.string.planner_status_completed
    PlanStatus.ARCHIVED.code -> R.string.planner_status_archived
    else -> null
}

/**
 * The first commit's new-plan sheet (materials with page ranges or a folder, the estimate,
 * pace, minutes and days, the more options), over the materials the server offers; a plan once
 * created closes the sheet and opens (CompleteSessionCoroutine).
 */
@Composable
private fun NewPlanSheet(list: PlanList, vm: PlannerViewModel, creating: MutableState<Boolean>, onOpenPlan: (String) -> Unit) {
    // This model sits under its own key, separate from the plans model, and is built over the
    // plans model's repository; it supplies the offered materials and their load error.
    val materialsVm: PlannerViewModel2 = viewModel(key = "planner-materials", factory = factoryOf<PlannerViewModel2>(ViewModelFactoryInitializer(vm.repository, "new-plan", 1)))
    val loaded by materialsVm.materials.collectAsState()
    val error by materialsVm.errorState.collectAsState()
    val message by vm.messages.collectAsState()
    val feedback = CoroutineScopeHolder(LocalView.current)
    val planValue = remember { mutableStateOf<PlanMaterials?>(null) }
    val titleValue = remember { mutableStateOf<String?>(null) }
    // Copies the loaded materials and the load error into the sheet's own states whenever either
    // one changes; titleValue receives the error text.
    LaunchedEffect(loaded, error) { planValue.value = loaded; titleValue.value = error }
    // True from the moment a draft is sent; the effect below clears it when vm.messages changes.
    val submitting = remember { mutableStateOf(false) }
    // A failure (or a notice) ends the request; the sheet stays open to try again.
    LaunchedEffect(message) { submitting.value = false }
    val created = vm.lastNotice.collectAsState()
    // Clears lastNotice before navigating, so the created plan's notice is not left in the view
    // model after the plan opens.
    val open = { id: String -> vm.lastNotice.value = null; onOpenPlan(id) }
    // Restarts each time lastNotice changes; the work is done by CompleteSessionCoroutine, which
    // gets the notice state, the feedback holder, the open callback, the view model and the
    // creating flag.
    LaunchedEffect(created.value, block = CompleteSessionCoroutine(created, feedback, open, vm, creating, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // Closing the sheet only clears creating; PlansContent then stops composing the sheet, and its
    // remembered states are discarded.
    val dismiss = { creating.value = false }
    androidx.compose.material3.ModalBottomSheet(onDismissRequest = dismiss) {
        // The day limit comes from the loaded materials, then the plan list, then 30; the material
        // limit falls back to 0 while nothing has loaded. The remembered starting choices (7, 30,
        // BALANCED, 5) apply each time the sheet opens. onChange marks the sheet as submitting
        // before handing the draft to createPlan.
        PlannerSheetContent(
            dismiss, loaded?.maxDurationDays ?: list.maxDurationDays ?: 30,
            materialsState = remember { mutableStateOf(false) },
            rangesState = remember { mutableStateOf(7) },
            paceState = remember { mutableStateOf(StudyPace.BALANCED) },
            durationState = remember { mutableStateOf(30) },
            generateState = remember { mutableStateOf(false) },
            isLoading = submitting.value,
            titleValue = titleValue,
            planValue = planValue,
            selectedMaterials = remember { mutableStateOf(false) },
            dimens = header.WindowSizeProbe(),
            dayRangeState = remember { mutableStateOf<String?>(null) },
            maxSessions = loaded?.maxMaterials ?: 0,
            sessionsState = remember { mutableStateOf<Map<String, PlanPageRange>>(emptyMap()) },
            selectedIds = remember { mutableStateOf<List<String>>(emptyList()) },
            scope = feedback,
            extraState = remember { mutableStateOf(5) },
            flagState = remember { mutableStateOf(0) },
            optionState = remember { mutableStateOf(false) },
            onChange = { draft -> submitting.value = true; vm.createPlan(draft) },
        ).run { Content() }
    }
}

/** One plan's days, progress and streak; pause, resume, archive, restore; the way to its final exam. */
@Composable
fun PlanTimelineScreen(planId: String, onOpenSession: (String) -> Unit, onBack: () -> Any?, onOpenExam: (String) -> Unit) {
    val repository = plannerRepository()
    // Each plan id has its own view model key, so two plans' timelines never share state within
    // one owner.
    val vm: PlanEditorViewModel = viewModel(key = "plan:$planId", factory = factoryOf<PlanEditorViewModel>({ PlanEditorViewModel(repository, planId) }))
    val state by vm.state.collectAsState()
    val message by vm.uiState.collectAsState()
    val failure by vm.failure.collectAsState()
    RefreshOnReturn { vm.load(false) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onBack() }) { Text(stringResource(R.string.planner_back)) }
        // Tapping the message goes through PlannerCallbackRef with kind 9.
        message?.let { Text(it, Modifier.clickable(onClick = PlannerCallbackRef(9, vm)::invokeAction)) }
        // Any state that is not a TimelineState leaves timeline null, and nothing below this block
        // is shown.
        val timeline = (state as? TimelineState)?.timeline
        if (timeline == null) {
            // The Button makes the let block yield Unit, so the spinner appears only when there is
            // no failure text.
            failure?.let {
                Text(it)
                Button(onClick = PlannerCallbackRef(8, vm)::invokeAction) { Text(stringResource(R.string.docs_error_action_retry)) }
            } ?: CircularProgressIndicator()
            return@Column
        }
        val plan = timeline.plan
        // A blank title shows the untitled string instead.
        Text(plan.title.ifBlank { stringResource(R.string.planner_untitled) }, style = MaterialTheme.typography.titleLarge)
        statusLabel(plan.status)?.let { Text(stringResource(it)) }
        // Done and total days, then the percentage as the progress object reports it, without
        // working it out again here.
        Text(stringResource(R.string.planner_days_summary, timeline.progress.daysDone, timeline.progress.daysTotal))
        Text(stringResource(R.string.planner_percent, timeline.progress.percent))
        Text(stringResource(R.string.planner_streak_line, timeline.streak.current))
        Row {
            // PlanIdSelector kinds: 0 archives, 1 resumes or restores, 2 pauses.
            when (plan.status) {
                // Active plans get pause and archive, paused plans get resume and archive, and
                // archived plans get restore; completed plans and unknown codes get no status
                // button, only the exam button.
                PlanStatus.ACTIVE.code -> {
                    OutlinedButton(onClick = { PlanIdSelector(vm, 2)(plan.id) }) { Text(stringResource(R.string.planner_pause)) }
                    OutlinedButton(onClick = { PlanIdSelector(vm, 0)(plan.id) }) { Text(stringResource(R.string.planner_archive)) }
                }
                PlanStatus.PAUSED.code -> {
                    OutlinedButton(onClick = { PlanIdSelector(vm, 1)(plan.id) }) { Text(stringResource(R.string.planner_resume)) }
                    OutlinedButton(onClick = { PlanIdSelector(vm, 0)(plan.id) }) { Text(stringResource(R.string.planner_archive)) }
                }
                PlanStatus.ARCHIVED.code -> OutlinedButton(onClick = { PlanIdSelector(vm, 3)(plan.id) }) { Text(stringResource(R.string.planner_restore)) }
            }
            // The exam button is shown whatever the plan's status.
            OutlinedButton(onClick = { onOpenExam(plan.id) }) { Text(stringResource(R.string.planner_final_exam)) }
        }
        // Locked days can't be opened; the others open their session.
        LazyColumn {
            planDayItems(timeline.days.filterIsInstance<PlanDay>()) { day -> if (day.status != LessonState.Locked) onOpenSession(day.sessionId) }
        }
    }
}

/** A plan day's number, its pages and its state, one line each. */
@Composable
internal fun DayLines(day: PlanDay) {
    // dayIndex counts from zero, so index 0 is shown as day 1.
    Text(stringResource(R.string.planner_day_number, day.dayIndex + 1))
    // The page range is shown only when both ends are known.
    if (day.pageFrom != null && day.pageTo != null) Text(stringResource(R.string.planner_day_pages, day.pageFrom, day.pageTo))
    // Locked, completed and skipped days get their own label; every other status gets the
    // call-to-action text for today.
    Text(
        stringResource(
            when (day.status) {
                LessonState.Locked -> R.string.planner_day_locked
                LessonState.Completed -> R.string.planner_day_done
                LessonState.Skipped -> R.string.planner_day_skipped
                else -> R.string.planner_day_today_cta
            },
        ),
    )
}

/** The plan's final exam, polled while the server prepares it. */
@Composable
fun PlanExamScreen(planId: String, onBack: () -> Any?) {
    val repository = plannerRepository()
    // The exam view model is keyed by plan id, so each plan keeps its own exam state.
    val vm: PlanViewModel = viewModel(key = "exam:$planId", factory = factoryOf<PlanViewModel>(ViewModelFactoryInitializer(repository, planId, 0)))
    val state by vm.stateView.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onBack() }) { Text(stringResource(R.string.planner_back)) }
        Text(stringResource(R.string.planner_final_exam), style = MaterialTheme.typography.titleLarge)
        when (val s = state) {
            is ExamSelected -> {
                val exam = s.exam
                // Only the exact status "pending" shows the waiting text; any other value lists
                // the sections.
                if (exam.status == "pending") {
                    Text(stringResource(R.string.planner_exam_pending))
                } else {
                    // The count shown is the exam's totalQuestions, not the number of questions
                    // listed below it.
                    Text(stringResource(R.string.planner_exam_questions, exam.totalQuestions))
                    LazyColumn {
                        items(exam.sections.filterIsInstance<app.planner.model.PlanExamSection>()) { section ->
                            Text(section.title, style = MaterialTheme.typography.titleMedium)
                            // Numbering starts again at 1 in each section, and entries that are
                            // not PlanExamQuestion are skipped.
                            section.questions.filterIsInstance<app.planner.model.PlanExamQuestion>().forEachIndexed { i, q ->
                                Text("${i + 1}. ${q.text}")
                                q.options.forEach { option -> Text("- $option") }
                            }
                        }
                    }
                }
            }
            is FailedAction -> {
                Text(s.message)
                // Retry goes through PlannerCallbackRef with kind 0 over the exam view model.
                Button(onClick = PlannerCallbackRef(0, vm)::invokeAction) { Text(stringResource(R.string.docs_error_action_retry)) }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/** Today's due review cards, one at a time; each answer says when the card comes back. */
@Composable
fun ReviewScreen(onBack: () -> Any?) {
    val client = plannerClient()
    // The review model is built straight over the client, not the planner repository, under the
    // single key "review".
    val vm: PlannerQuizViewModel = viewModel(key = "review", factory = factoryOf<PlannerQuizViewModel>(ViewModelInitializer(client, 1)))
    val state by vm.uiStateView.collectAsState()
    val error by vm.errorStateView.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onBack() }) { Text(stringResource(R.string.planner_back)) }
        // Tapping the error text goes through PlannerCallbackRef with kind 13; a failed load uses
        // kind 10 for retry below.
        error?.let { Text(it, Modifier.clickable(onClick = PlannerCallbackRef(13, vm)::invokeAction)) }
        when (val s = state) {
            is PlannerFailedResult -> {
                Text(s.message)
                Button(onClick = PlannerCallbackRef(10, vm)::invokeAction) { Text(stringResource(R.string.docs_error_action_retry)) }
            }
            is SessionResults -> ReviewCard(s, vm, onBack)
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * Shows one review step: the empty card when nothing is due, the tally after the last card, or the
 * current question with its options and outcome.
 */
@Composable
private fun ReviewCard(s: SessionResults, vm: PlannerQuizViewModel, onBack: () -> Any?) {
    // Only ReviewItem entries count, so s.index refers to a position in this filtered list.
    val items = s.session.items.filterIsInstance<ReviewItem>()
    if (items.isEmpty()) {
        // Nothing due: the first commit's empty review card, with the count the server could not serve.
        Column { PlannerEmptyStateContent(app.theme.LocalExtendedColors.current, s.session.unservable) }
        return
    }
    // An index past the last card gives null, which ends the round.
    val item = items.getOrNull(s.index)
    if (item == null) {
        // Past the last card: the round's tally.
        val outcomes = s.results.filterIsInstance<app.planner.model.ReviewOutcome>()
        Text(stringResource(R.string.review_done_title))
        // Correct answers, answers given and the total due. With 3 outcomes, 2 of them correct,
        // and 5 due, this passes 2, 3 and 5.
        Text(stringResource(R.string.review_done_body, outcomes.count { it.correct }, outcomes.size, s.session.dueTotal))
        Button(onClick = { onBack() }) { Text(stringResource(R.string.review_finish)) }
        return
    }
    Text(stringResource(R.string.planner_review_due, s.session.dueTotal))
    Text(item.question.text, style = MaterialTheme.typography.titleMedium)
    item.question.options.forEachIndexed { index, option ->
        val pick = { if (s.outcome == null && !s.sending) vm.uiState.value = s.copy(picked = index) }
        Row(Modifier.clickable(onClick = pick)) {
            androidx.compose.material3.RadioButton(selected = s.picked == index, onClick = pick)
            Text(option.toString())
        }
    }
    val outcome = s.outcome
    // A light tick once the answer's outcome is in.
    val feedback = CoroutineScopeHolder(LocalView.current)
    // The effect restarts each time the outcome changes, including back to null when the next card
    // comes up.
    LaunchedEffect(outcome, block = ClearOutcomeAction(outcome, feedback, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    if (outcome == null) {
        // Check needs a picked option; PlannerCallbackRef 11 ignores it otherwise.
        Button(onClick = PlannerCallbackRef(11, vm)::invokeAction, enabled = !s.sending) { Text(stringResource(R.string.review_check)) }
    } else {
        // The same day count goes to the correct and wrong strings as their format argument.
        Text(stringResource(if (outcome.correct) R.string.review_correct else R.string.review_wrong, outcome.returnsInDays))
        outcome.explanation?.let { Text(it) }
        // Moving to the next card goes through PlannerCallbackRef with kind 12.
        Button(onClick = PlannerCallbackRef(12, vm)::invokeAction) { Text(stringResource(R.string.review_next)) }
    }
}

/** The day's blocks with the Pomodoro timer, break prompts, finishing the day and its quiz. */
@Composable
fun SessionScreen(
    sessionId: String,
    onOpenQuiz: (String) -> Unit,
    onOpenReview: () -> Any?,
    onRead: (String, Any?, Any?) -> Unit,
    onSummary: (String, Any?, Any?) -> Unit,
    onDiagram: (String, Any?, Any?) -> Unit,
    onChat: (String, Any?, Any?) -> Unit,
    onAskPlan: (String) -> Unit,
    onOpenPlan: (String) -> Unit,
    onBack: () -> Any?,
) {
    val repository = plannerRepository()
    // Two models per session: this one holds the day's content, timer and notice; the one below,
    // keyed "day:" plus the id, supplies the quiz id and the day errors.
    val vm: SessionPlannerViewModel = viewModel(key = "session:$sessionId", factory = factoryOf<SessionPlannerViewModel>({ SessionPlannerViewModel(repository, sessionId) }))
    val dayVm: PlannerViewModel = viewModel(key = "day:$sessionId", factory = factoryOf<PlannerViewModel>(ViewModelFactoryInitializer(repository, sessionId, 2)))
    val state by vm.uiStateView.collectAsState()
    // The State object is kept as well as its value, because ClearOnNonNullCoroutine is given the
    // State itself.
    val noticeState = vm.noticeStateView.collectAsState()
    val notice by noticeState
    // A light tick once the day's completion is in.
    val feedback = CoroutineScopeHolder(LocalView.current)
    LaunchedEffect(notice, block = ClearOnNonNullCoroutine(feedback, noticeState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // Read from activeBlockView; when it is not null, its text is shown under the back button.
    val failedRefresh by vm.activeBlockView.collectAsState()
    val quizId by dayVm.quizId.collectAsState()
    val dayError by dayVm.errorState.collectAsState()
    // The id is cleared before navigating, so the quiz opens once; the effect then runs again with
    // null and does nothing.
    LaunchedEffect(quizId) { quizId?.let { id -> dayVm.quizId.value = null; onOpenQuiz(id) } }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onBack() }) { Text(stringResource(R.string.planner_back)) }
        failedRefresh?.let { Text(it) }
        // Tapping the day error goes through PlannerCallbackRef with kind 19 on the day model.
        dayError?.let { Text(it, Modifier.clickable(onClick = PlannerCallbackRef(19, dayVm)::invokeAction)) }
        // Any state other than PlannerDayContent shows either the failure with a retry that calls
        // refresh(true), or a spinner, and nothing below.
        val content = state as? PlannerDayContent
        if (content == null) {
            (state as? PlannerFailure)?.let {
                Text(it.message)
                Button(onClick = { vm.refresh(true) }) { Text(stringResource(R.string.docs_error_action_retry)) }
            } ?: CircularProgressIndicator()
            return@Column
        }
        val day = content.day
        // The day-number button leads back to the plan this day belongs to.
        TextButton(onClick = { onOpenPlan(day.planId) }) { Text(stringResource(R.string.planner_day_number, day.dayIndex + 1)) }
        // Shown only when the day has reflow data, with its skipped-day count.
        day.reflow?.let { Text(stringResource(R.string.planner_days_reflowed, it.skippedDays)) }
        // A missing review, or zero cards due, hides the review line and its button.
        day.review?.takeIf { it.due > 0 }?.let { review ->
            Text(stringResource(R.string.planner_review_due, review.due))
            Button(onClick = { onOpenReview() }) { Text(stringResource(R.string.planner_review_open)) }
        }
        TimerPanel(content, vm)
        content.breakPrompt?.let { prompt ->
            Card {
                Column(Modifier.padding(12.dp)) {
                    Text(prompt.textAr)
                    prompt.source?.let { Text(it) }
                    // Taking the break dismisses the prompt on the server, once.
                    Button(onClick = PlannerActionHandler(feedback, vm, 1)) { Text(stringResource(R.string.planner_break_accept)) }
                }
            }
        }
        // The switch talks to the repository directly rather than to either view model.
        BreakPromptSwitch(repository)
        day.blocks.forEachIndexed { index, block ->
            BlockCard(block, index, content, vm, feedback, onRead, onSummary, onDiagram, onChat)
        }
        AskPlanItem({ onAskPlan(it.day.planId) }, content)
        // A local copy, so the branch below can use it as non-null.
        val done = notice
        if (done == null) {
            // Finishing runs once: a second tap while it runs does nothing.
            Button(onClick = PlannerActionHandler(feedback, vm, 0), enabled = !content.completingDay) { Text(stringResource(R.string.planner_finish_day)) }
        } else {
            // The day-done sheet; its quiz offer readies the day's quiz, which then opens.
            val dismiss = { vm.noticeState.value = null }
            // Dismissing sets the notice back to null, which brings the finish button back.
            androidx.compose.material3.ModalBottomSheet(onDismissRequest = dismiss) {
                // The sheet's quiz button goes through PlannerCallbackRef with kind 14 on the day
                // model; the quizId effect above then does the navigation.
                DayDoneSheetContent(done.planCompleted, app.theme.LocalExtendedColors.current, done, done.quizzable, false, PlannerCallbackRef(14, dayVm)::invokeAction, dismiss)
            }
        }
    }
}

/**
 * The Pomodoro controls for the day: phase label, time left, and a pause or resume button.
 */
@Composable
private fun TimerPanel(content: PlannerDayContent, vm: SessionPlannerViewModel) {
    val timer = content.timer
    // Nothing is drawn while no timer is active.
    if (!timer.isActive) return
    // Phase 3 shows the break label; every other phase shows the focus label.
    Text(stringResource(if (timer.phase == 3) R.string.planner_timer_break else R.string.planner_timer_focus))
    // Minutes, then seconds padded to two digits: 125 seconds gives "2:05".
    Text(stringResource(R.string.planner_timer_remaining, "%d:%02d".format(content.remainingSec / 60, content.remainingSec % 60)))
    if (timer.running) {
        // Pause and resume both go through updateBlocks with TimerStateLambda, kind 0 or 1; which
        // button appears depends on timer.running.
        OutlinedButton(onClick = { vm.updateBlocks(TimerStateLambda(vm, 0)) }) { Text(stringResource(R.string.planner_timer_pause)) }
    } else {
        OutlinedButton(onClick = { vm.updateBlocks(TimerStateLambda(vm, 1)) }) { Text(stringResource(R.string.planner_timer_resume)) }
    }
}

/** A block: the first commit's block card (number, title, minutes, start and done), then its study actions. */
@Composable
private fun BlockCard(
    block: PlanBlock,
    index: Int,
    content: PlannerDayContent,
    vm: SessionPlannerViewModel,
    feedback: CoroutineScopeHolder,
    onRead: (String, Any?, Any?) -> Unit,
    onSummary: (String, Any?, Any?) -> Unit,
    onDiagram: (String, Any?, Any?) -> Unit,
    onChat: (String, Any?, Any?) -> Unit,
) {
    // Busy while its Pomodoro runs, or while it is being recorded as done.
    val busy = (content.timer.blockId == block.blockId && content.timer.isActive) || (content.activeBlockId == block.blockId && !block.isCompleted)
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            // PlannerCallbackAction: kind 0 starts the block's Pomodoro, any other records the block.
            plannerBlockCard(block, app.theme.LocalExtendedColors.current, busy, index, feedback, PlannerCallbackAction(vm, block, 0), PlannerCallbackAction(vm, block, 1))()
            // As with the day line, pages are shown only when both ends are present.
            if (block.pageFrom != null && block.pageTo != null) Text(stringResource(R.string.planner_day_pages, block.pageFrom, block.pageTo))
            Row {
                // All four actions pass the block's document id and its page bounds, and either
                // bound may be null.
                TextButton(onClick = { onRead(block.documentId, block.pageFrom, block.pageTo) }) { Text(stringResource(R.string.planner_action_read)) }
                TextButton(onClick = { onSummary(block.documentId, block.pageFrom, block.pageTo) }) { Text(stringResource(R.string.planner_action_summary)) }
                TextButton(onClick = { onDiagram(block.documentId, block.pageFrom, block.pageTo) }) { Text(stringResource(R.string.planner_action_diagram)) }
                TextButton(onClick = { onChat(block.documentId, block.pageFrom, block.pageTo) }) { Text(stringResource(R.string.samp_quick_action_chat)) }
            }
        }
    }
}

/** Break prompts on or off: the first commit's setting row, over the server's setting, read again after each save. */
@Composable
private fun BreakPromptSwitch(repository: PlanRepository) {
    // Local to this row, so these reset whenever the row leaves composition.
    val disabled = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val failure = remember { mutableStateOf<String?>(null) }
    // Runs at first and again each time saving flips; the server setting is read only when saving
    // is false, so the end of a save triggers a fresh read.
    LaunchedEffect(repository, saving.value) { if (!saving.value) plannerStateCollector(repository, disabled)(this) }
    // The setting content gets the saving and failure states and a coroutine scope, so it sets
    // them itself while it saves.
    BreakPromptSettingContent(disabled.value, app.theme.LocalExtendedColors.current, saving, rememberCoroutineScope(), failure, repository)
    failure.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
