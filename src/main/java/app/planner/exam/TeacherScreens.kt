/*
 * Draws the teacher's two screens: a two-tab list of exams and bank questions driven by
 * ExamSearchViewModel's BankState, and one exam's detail driven by ExamPlannerViewModel's
 * PlannerUiState. Each screen collects its view model's uiState, draws from that snapshot, and
 * sends taps through small action objects built from the view model and a kind number, or writes
 * _uiState directly to open and close dialogs. Dialogs and sheets are drawn after the Scaffold and
 * only while a flag in the state or a remembered local is set. On the detail screen, edited
 * questions are kept in pendingQuestions, which replaces the exam's own forms on screen until they
 * are submitted or discarded.
 */
package app.planner.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.runComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.ExamRepository
import app.di.LocalDocumentRepository
import app.planner.model.LibraryDocument
import app.planner.model.PageScope
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import app.planner.model.TeacherExamSummary
import app.planner.model.TeacherQuestion
import app.planner.ui2.loadDocuments
import app.challenge.StudyCardContent
import app.theme.CardSpacing
import app.theme.LocalExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.toErrorMessage
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The teacher's screens: the exams and question bank (destination 19) and one exam (20).

private const val READY = 2
/**
 * Status values compared with an exam's status: PENDING shows a spinner in both screens, READY
 * shows the full detail, and any other value shows the failed text on the detail screen.
 */
private const val PENDING = 1

/**
 * The teacher's exams and question bank. [onCreated] leaves the screen; [onOpenExam] opens an
 * exam (tapped, or made from bank questions).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherExamsScreen(onCreated: () -> Any?, onOpenExam: (String) -> Any?) {
    // Precondition: the repository from the composition local must be an ExamRepository; any other
    // type makes the cast below throw on first composition.
    val repository = LocalDocumentRepository.current
    // The factory runs only when this owner has no ExamSearchViewModel yet, so later
    // recompositions reuse the same instance, even if the local's repository changes.
    val vm: ExamSearchViewModel = viewModel { ExamSearchViewModel(repository as ExamRepository) }
    // The State holder is kept as well as its value, because the confirm buttons receive the
    // holder and read .value when they draw, while state is only this composition's snapshot.
    val stateHolder = vm.uiState.collectAsState()
    val state = stateHolder.value
    // Tab 0 shows the exams and tab 1 shows the bank; remember keeps the index across
    // recompositions but not across a configuration change.
    var tab by remember { mutableStateOf(0) }

    // The bank's questions load as the screen opens; the exams load again on coming back to it
    // (a failed reload tells it above the list).
    LaunchedEffect(vm) {
        // LoadItemsLambda is called with a value built from this effect's scope; the courses check
        // on the next line then reads the view model's live value, so it sees whatever that call
        // left behind.
        LoadItemsLambda(vm)(e7.w.of(this))
        // Runs only when courses is already non-null at this point; while courses is still the
        // default null, this step is skipped.
        if (vm.uiState.value.courses != null) LoadExamStateCoroutine(vm)(this)
    }
    // A tapped exam, or one just made from bank questions, opens once.
    LaunchedEffect(state.openedExamId, state.savedExamId) {
        // openedExamId wins when both ids are set; when both are null, the effect stops here.
        val id = state.openedExamId ?: state.savedExamId ?: return@LaunchedEffect
        // Both ids are cleared before navigating, so the rekeyed effect then sees null and null
        // and returns, which keeps one exam from being opened twice.
        vm._uiState.update { it.copy(openedExamId = null, savedExamId = null) }
        onOpenExam(id)
    }

    // The back arrow calls onCreated, and its result is ignored.
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.teacher_screen_title)) },
            navigationIcon = { IconButton(onClick = { onCreated() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.teacher_back)) } },
        )
    }) { _ ->
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab) {
                Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text(stringResource(R.string.teacher_tab_exams)) })
                Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text(stringResource(R.string.teacher_tab_bank)) })
            }
            // One scrolling column holds either tab, so the delete error above the list shows
            // whichever tab is open.
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(CardSpacing.screenHorizontal),
                verticalArrangement = Arrangement.spacedBy(CardSpacing.medium),
            ) {
                state.deleteError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (tab == 0) {
                    // The lambdas follow ExamListContent's parameter order: TeacherActionLambda
                    // kind 4 is create, FilterInputLambda kinds 2 and 3 are toggle and open, and
                    // TeacherActionLambda kinds 5, 6 and 7 are clear, select all and delete. The
                    // selection becomes a Set for the membership checks.
                    ExamListContent(
                        state.courses, state.errorMessage, state.selectedExamIds.toSet(), TeacherActionLambda(vm, 4), FilterInputLambda(vm, 2),
                        FilterInputLambda(vm, 3), TeacherActionLambda(vm, 5), TeacherActionLambda(vm, 6), TeacherActionLambda(vm, 7),
                    )
                } else BankTab(vm, state)
            }
        }
    }

    if (state.showCreateDialog) CreateExamDialog(vm, state)
    // The exam delete confirmation: kind 15 handles an outside tap, ScreenContentLambda kind 1
    // draws the confirm button, and ErrorBannerContent kind 0 draws the dismiss button.
    if (state.showDeleteExamConfirm) {
        AlertDialog(
            onDismissRequest = TeacherActionLambda(vm, 15),
            confirmButton = { ScreenContentLambda(vm, stateHolder, 1).showScreen() },
            dismissButton = { ErrorBannerContent(vm, 0).showContent() },
            title = { PlannerLambda.examsDeleteConfirmTitle.Show() },
        )
    }
    // The bank confirmation uses the other pair of kinds: TeacherActionLambda 12,
    // ScreenContentLambda 0 and ErrorBannerContent 1.
    if (state.showDeleteBankConfirm) {
        AlertDialog(
            onDismissRequest = TeacherActionLambda(vm, 12),
            confirmButton = { ScreenContentLambda(vm, stateHolder, 0).showScreen() },
            dismissButton = { ErrorBannerContent(vm, 1).showContent() },
            title = { PlannerLambda.bankDeleteConfirmTitle.Show() },
        )
    }
    if (state.showCombineDialog) ComposeFromBankDialog(vm, state)
}

/**
 * The exams tab: the create button, the selection's actions (clear, select all, delete), the
 * list's load error and each exam with its checkbox. Its restart lambda is [ExamSectionContent]
 * (PlannerComponents.ExamListContent).
 */
@Composable
internal fun ExamListContent(
    courses: List<TeacherExamSummary>?,
    errorMessage: String?,
    selectedIds: Set<String>,
    onCreate: () -> Unit,
    onToggle: (String) -> Unit,
    onOpen: (String) -> Unit,
    onClearSelection: () -> Unit,
    onSelectAll: () -> Unit,
    onDeleteSelected: () -> Unit,
) {
    // The restart group lets this list recompose on its own. endRestartGroup returns null when
    // nothing inside read state; otherwise ExamSectionContent is registered with the same
    // arguments so the list can be redrawn.
    val composer = currentComposer.startRestartGroup(-1912455786)
    composer.runComposable {
        val colors = LocalExtendedColors.current
        Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.small)) {
            Button(onClick = onCreate) { Text(stringResource(R.string.teacher_exams_create_button)) }
            // Clear, select all and delete appear only while at least one exam is ticked. Their
            // labels come from StudyCardContent, chosen by number and drawn with the theme
            // colours.
            if (selectedIds.isNotEmpty()) {
                TextButton(onClick = onClearSelection) { StudyCardContent(23, colors).draw(this) }
                TextButton(onClick = onSelectAll) { StudyCardContent(24, colors).draw(this) }
                TextButton(onClick = onDeleteSelected) { StudyCardContent(25, colors).draw(this) }
            }
        }
        // The error and the spinner can show together. A null list means nothing has loaded yet,
        // while an empty list draws no rows and no spinner.
        errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (courses == null) CircularProgressIndicator()
        for (exam in courses.orEmpty()) {
            Row {
                // The checkbox's accessibility label is a fixed English string built from the
                // title, not a string resource.
                Checkbox(
                    checked = exam.id in selectedIds,
                    onCheckedChange = { onToggle(exam.id) },
                    modifier = Modifier.semantics { contentDescription = "Select ${exam.title}" },
                )
                // weight(1f) gives the card the row's width that the checkbox does not use.
                Card(onClick = { onOpen(exam.id) }, modifier = Modifier.weight(1f)) {
                    // The card is highlighted while its exam is ticked and shows progress only
                    // when status equals PENDING.
                    ExamCardContent(
                        inProgress = exam.status == PENDING,
                        containerColor = colors.emerald,
                        contentColor = colors.emeraldContainer,
                        showIcon = false,
                        highlighted = exam.id in selectedIds,
                        colors = colors,
                        exam = exam,
                        elevation = 0.dp,
                    )
                }
            }
        }
    }
    composer.endRestartGroup()?.updateScope(
        ExamSectionContent(courses, errorMessage, selectedIds, onCreate, onToggle, onOpen, onClearSelection, onSelectAll, onDeleteSelected, 0),
    )
}

@Composable
private fun BankTab(vm: ExamSearchViewModel, state: BankState) {
    // The field shows state.query, so it displays only what vm.search stores in the state; each
    // keystroke calls search.
    OutlinedTextField(
        value = state.query,
        onValueChange = { vm.search(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { PlannerLambda.bankSearchHint.Show() },
        singleLine = true,
    )
    state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    // The bank's select all, delete and compose actions, kinds 1, 2 and 3, appear only while at
    // least one question is ticked.
    if (state.selectedBankIds.isNotEmpty()) {
        Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.small)) {
            TextButton(onClick = TeacherActionLambda(vm, 1)) { Text(stringResource(R.string.teacher_bank_select_all)) }
            TextButton(onClick = TeacherActionLambda(vm, 2)) { Text(stringResource(R.string.teacher_bank_delete_selected)) }
            Button(onClick = TeacherActionLambda(vm, 3)) { Text(stringResource(R.string.teacher_compose_button)) }
        }
    }
    // Both FilterInputLambda objects are built once per composition and shared by every row;
    // CallbackInvoker pairs one of them with a row's item and its own kind, 0 or 1.
    val toggle = FilterInputLambda(vm, 1)
    val delete = FilterInputLambda(vm, 0)
    for (item in state.banks.orEmpty()) {
        Row {
            // The checkbox calls its CallbackInvoker at once, while the delete IconButton below is
            // given the invoker itself as its onClick.
            Checkbox(
                checked = item.id in state.selectedBankIds,
                onCheckedChange = { CallbackInvoker(toggle, item, 0)() },
                modifier = Modifier.semantics { contentDescription = "Select ${item.question.text}" },
            )
            Column(Modifier.weight(1f)) {
                Text(item.question.text, fontWeight = FontWeight.SemiBold)
                Text(stringResource(R.string.teacher_bank_question_source, item.sourceTitle), style = MaterialTheme.typography.labelSmall)
            }
            IconButton(onClick = CallbackInvoker(delete, item, 1)) {
                // The close icon's description joins the delete label and the question text, so a
                // screen reader can tell the rows' buttons apart.
                Icon(Icons.Filled.Close, stringResource(R.string.teacher_bank_delete) + " " + item.question.text)
            }
        }
    }
}

/** The create form: a ready document, a title, how many questions, the difficulty, one or two forms and the pages. */
@Composable
private fun CreateExamDialog(vm: ExamSearchViewModel, state: BankState) {
    // The documents load once per repository. Only those whose state equals 3 are offered; on
    // failure the list stays empty and the error shows instead.
    val repository = LocalDocumentRepository.current
    var documents by remember { mutableStateOf<List<LibraryDocument>>(emptyList()) }
    var documentsError by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(repository) {
        repository.loadDocuments()
            .onSuccess { list -> documents = list.filter { it.state == 3 } }
            .onFailure { e -> documentsError = e.toErrorMessage() }
    }
    // The form's values are remembered only while the dialog is composed; when showCreateDialog
    // turns false they are dropped, so the next opening starts over with 10 questions and medium
    // difficulty.
    var documentId by remember { mutableStateOf<String?>(null) }
    var title by remember { mutableStateOf("") }
    var count by remember { mutableStateOf("10") }
    var difficulty by remember { mutableStateOf("medium") }
    var twoForms by remember { mutableStateOf(false) }
    var from by remember { mutableStateOf("") }
    var to by remember { mutableStateOf("") }
    // The language of the device's first locale is sent with the create request.
    val language = LocalContext.current.resources.configuration.locales[0].language
    val create = DocumentUpdateLambda(vm)
    // On confirm, the page scope needs a start of at least 1 and an end no lower than it, and a
    // blank end takes the start: from "3" and to "" gives PageScope(3, 3), while from "5" and to
    // "2", or from "0", gives null. The button is enabled only with a document, a positive count,
    // a title and no create running, so the !! unwraps hold when it is tapped.
    AlertDialog(
        onDismissRequest = { vm._uiState.update { it.copy(showCreateDialog = false) } },
        title = { Text(stringResource(R.string.teacher_exams_create_button)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(CardSpacing.small)) {
                Text(stringResource(R.string.teacher_exam_create_document), style = MaterialTheme.typography.titleSmall)
                documentsError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                for (doc in documents) {
                    // Picking a document fills the title only while the title is blank, so a typed
                    // title survives a later pick.
                    FilterChip(selected = doc.id == documentId, onClick = {
                        documentId = doc.id
                        if (title.isBlank()) title = doc.title
                    }, label = { Text(doc.title) })
                }
                OutlinedTextField(value = title, onValueChange = { title = it }, label = { PlannerLambda.createTitleField.Show() }, singleLine = true)
                // The count stays text here; it is parsed with toIntOrNull when the confirm button
                // composes, so "abc" or "0" keeps the button disabled.
                OutlinedTextField(value = count, onValueChange = { count = it }, label = { Text(stringResource(R.string.teacher_exam_create_questions)) }, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    listOf(
                        "easy" to R.string.teacher_exam_create_difficulty_easy, "medium" to R.string.teacher_exam_create_difficulty_medium,
                        "hard" to R.string.teacher_exam_create_difficulty_hard, "mixed" to R.string.teacher_exam_create_difficulty_mixed,
                    ).forEach { (key, label) -> FilterChip(selected = difficulty == key, onClick = { difficulty = key }, label = { Text(stringResource(label)) }) }
                }
                // Toggled on, this sends 2 forms instead of 1.
                FilterChip(selected = twoForms, onClick = { twoForms = !twoForms }, label = { Text(stringResource(R.string.teacher_exam_create_forms_two)) })
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    OutlinedTextField(value = from, onValueChange = { from = it }, modifier = Modifier.weight(1f), label = { PlannerLambda.scopeFrom.Show() }, singleLine = true)
                    OutlinedTextField(value = to, onValueChange = { to = it }, modifier = Modifier.weight(1f), label = { PlannerLambda.scopeTo.Show() }, singleLine = true)
                }
                state.createError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            val doc = documentId
            val n = count.trim().toIntOrNull()
            Button(
                onClick = {
                    val first = from.trim().toIntOrNull()
                    val last = to.trim().toIntOrNull() ?: first
                    val scope = if (first != null && last != null && first >= 1 && last >= first) PageScope(first, last) else null
                    create(doc!!, title.trim(), n!!, difficulty, if (twoForms) 2 else 1, scope, language)
                },
                enabled = doc != null && n != null && n > 0 && title.isNotBlank() && !state.isCreating,
            ) { Text(stringResource(R.string.teacher_exam_create_submit)) }
        },
        dismissButton = {
            TextButton(onClick = { vm._uiState.update { it.copy(showCreateDialog = false) } }) { Text(stringResource(R.string.teacher_exam_create_cancel)) }
        },
    )
}

/** Names the exam the selected bank questions make. */
@Composable
private fun ComposeFromBankDialog(vm: ExamSearchViewModel, state: BankState) {
    // The title starts empty each time the dialog opens, because the dialog leaves composition
    // when showCombineDialog is false.
    var title by remember { mutableStateOf("") }
    val compose = FilterInputLambda(vm, 4)
    // FilterInputLambda kind 4 receives the trimmed title and is enabled only for a non-blank
    // title while no compose is running. TeacherActionLambda kind 11 handles both an outside tap
    // and the dismiss button.
    AlertDialog(
        onDismissRequest = TeacherActionLambda(vm, 11),
        title = { Text(stringResource(R.string.teacher_compose_dialog_title, state.selectedBankIds.size)) },
        text = {
            Column {
                OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text(stringResource(R.string.teacher_compose_dialog_hint)) }, singleLine = true)
                state.bankActionError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            Button(onClick = { compose(title.trim()) }, enabled = title.isNotBlank() && !state.isCombining) {
                Text(stringResource(R.string.teacher_compose_confirm))
            }
        },
        dismissButton = { ActionButtonLambda(v6.a_2 { TeacherActionLambda(vm, 11)() }, state.isCombining, 0, LocalExtendedColors.current)(currentComposer as b0.i_2, 0) },
    )
}

/**
 * One teacher exam: its status (polled while it is written), the papers to download, the forms
 * with their questions (each can be edited; edits are kept until submitted or discarded), the
 * paper's customisation, a preview, saving the questions to the bank and deleting the exam.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherExamDetail(examId: String, onBack: () -> Any?) {
    val repository = LocalDocumentRepository.current
    // The key makes each examId get its own view model under the same owner, so opening another
    // exam does not reuse this one's state.
    val vm: ExamPlannerViewModel = viewModel(key = "teacher_exam_$examId") { ExamPlannerViewModel(repository, examId) }
    val stateHolder = vm.uiState.collectAsState()
    val state = stateHolder.value
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    var customizing by remember { mutableStateOf(false) }
    // The question being edited, as (form index, question index), both counted from 0; null means
    // the editor is closed.
    var editing by remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val exam = state.exam
    // A failed save to the bank or preview is told in the snackbar.
    LaunchedEffect(state.snackbarMessage) { TitleRepositoryContinuation(stateHolder, snackbar)() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(exam?.title ?: "") },
                navigationIcon = { IconButton(onClick = { onBack() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.teacher_back)) } },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { _ ->
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(CardSpacing.screenHorizontal),
            verticalArrangement = Arrangement.spacedBy(CardSpacing.medium),
        ) {
            // Retry runs WorkflowAction kind 2 at once, then launches LoadResultCoroutine in this
            // composition's scope, which is cancelled when the screen leaves.
            state.loadError?.let { message ->
                Text(message, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = {
                    WorkflowAction(vm, 2)()
                    scope.launch { LoadResultCoroutine(vm).run() }
                }) { Text(stringResource(R.string.notif_retry)) }
            }
            // With no exam loaded, the column ends here: the status, the papers and the delete
            // button all wait, and the spinner shows only while loading.
            if (exam == null) {
                if (state.loading) CircularProgressIndicator()
                return@Column
            }
            // The delete returns to the previous screen only if the error is still null after
            // LoadDeleteErrorCoroutine finishes. The trailing Unit makes the lambda a () -> Unit
            // for onClick, because launch returns a Job.
            val delete = {
                scope.launch {
                    LoadDeleteErrorCoroutine(vm).run()
                    if (vm.uiState.value.error == null) onBack()
                }
                Unit
            }
            when (exam.status) {
                PENDING -> {
                    Text(stringResource(R.string.teacher_status_pending))
                    CircularProgressIndicator()
                }
                // ReadyExam gets callbacks that only set this screen's flags: one opens the
                // customise sheet and one stores the pair of indices to edit.
                READY -> ReadyExam(vm, stateHolder, exam, context, snackbar, { customizing = true }, { f, q -> editing = f to q })
                else -> {
                    Text(stringResource(R.string.teacher_status_failed), color = MaterialTheme.colorScheme.error)
                    exam.failReason?.let { Text(it) }
                }
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Delete is offered for any status, including pending and failed exams.
            OutlinedButton(onClick = delete) { Text(stringResource(R.string.teacher_exam_delete)) }
        }
    }

    // Exits the whole composable when there is no exam, so neither the sheet nor the editor can
    // open without one.
    val shown = exam ?: return
    if (customizing) {
        androidx.compose.material3.ModalBottomSheet(onDismissRequest = { customizing = false }) {
            CustomizeSheet(vm, state, shown) { customizing = false }
        }
    }
    // Edits read pendingQuestions first, so a second edit builds on the first, unsubmitted one. If
    // either index is out of range, no editor is drawn and editing stays set.
    editing?.let { (f, q) ->
        val forms = state.pendingQuestions ?: shown.examForms
        val question = forms.getOrNull(f)?.questions?.getOrNull(q) ?: return@let
        // Saving rebuilds only form f and swaps only its question q. For example, (1, 2) replaces
        // the third question of the second form, and the result becomes pendingQuestions before
        // the editor closes.
        QuestionEditor(question, onSave = { edited ->
            val changed = forms.mapIndexed { i, form ->
                if (i != f) form else TeacherExamForm(form.label, form.questions.mapIndexed { j, old -> if (j == q) edited else old })
            }
            vm._uiState.update { it.copy(pendingQuestions = changed) }
            editing = null
        }, onDismiss = { editing = null })
    }
}

@Composable
private fun ReadyExam(
    vm: ExamPlannerViewModel,
    stateHolder: State<PlannerUiState>,
    exam: TeacherExam,
    context: android.content.Context,
    snackbar: SnackbarHostState,
    onCustomize: () -> Unit,
    onEdit: (Int, Int) -> Unit,
) {
    // Downloads and previews launch in this scope, which is cancelled when the ready section
    // leaves composition.
    val scope = rememberCoroutineScope()
    val state = stateHolder.value
    Text(stringResource(R.string.teacher_exam_detail_ready_title), fontWeight = FontWeight.SemiBold)
    // The count comes from nQuestions, not from counting the forms' questions.
    Text(stringResource(R.string.teacher_exam_detail_question_count, exam.nQuestions))

    // The papers, two PDFs then two Word files: each button downloads its file when the exam has one.
    val colors = LocalExtendedColors.current
    // The saved file's name joins the exam title and the paper name: "Algebra" and "student.pdf"
    // give "Algebra - student.pdf", and a blank title gives "exam - student.pdf". A snackbar
    // notice is then launched.
    val download = { url: String?, name: String ->
        t.b1_2.H0(context, url, exam.title.ifBlank { "exam" } + " - " + name)
        scope.launch { showDownloadStarted(snackbar, context) }
        Unit
    }
    Text(stringResource(R.string.teacher_exam_artifacts_title), style = MaterialTheme.typography.titleSmall)
    Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
        // Each ArtifactDownloadButton is disabled while its URL is null, so a paper that has not
        // been made cannot be tapped.
        ArtifactDownloadButton(stringResource(R.string.teacher_exam_detail_student_paper), y3.f_2.z1(), colors.accent, colors.accentContainer, exam.studentPdfUrl, "student.pdf", download, Modifier.weight(1f))
        ArtifactDownloadButton(stringResource(R.string.teacher_exam_detail_teacher_paper), y3.f_2.z1(), colors.secondaryAccent, colors.secondaryContainer, exam.teacherPdfUrl, "teacher.pdf", download, Modifier.weight(1f))
    }
    Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
        ArtifactDownloadButton(stringResource(R.string.teacher_exam_student_docx), e7.x.o0(), colors.accent, colors.accentContainer, exam.studentDocxUrl, "student.docx", download, Modifier.weight(1f))
        ArtifactDownloadButton(stringResource(R.string.teacher_exam_teacher_docx), e7.x.o0(), colors.secondaryAccent, colors.secondaryContainer, exam.teacherDocxUrl, "teacher.docx", download, Modifier.weight(1f))
    }

    Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.small)) {
        OutlinedButton(onClick = onCustomize) { Text(stringResource(R.string.teacher_exam_customize_paper)) }
        // The preview flags are set before launching, so the button disables at once and the last
        // result and error are cleared. The exam's stored meta is sent with the request.
        OutlinedButton(onClick = {
            vm._uiState.update { it.copy(isPreviewSubmitting = true, previewError = null, previewDocId = null) }
            scope.launch { PreviewCoroutine(vm, exam.documentId, exam, exam.meta).run() }
        }, enabled = !state.isPreviewSubmitting) { Text(stringResource(R.string.teacher_exam_preview)) }
    }
    state.previewDocId?.let { Text(stringResource(R.string.teacher_exam_preview_ready, it)) }
    state.previewError?.let { Text(it, color = MaterialTheme.colorScheme.error) }

    // WorkflowAction kind 0 runs on tap, and ExamButtonLabel kind 0 draws the label from the state
    // holder.
    Button(onClick = WorkflowAction(vm, 0)) { ExamButtonLabel(stateHolder, 0)(this, currentComposer, 0) }
    if (state.bankSaved) Text(stringResource(R.string.teacher_bank_saved))
    state.bankSaveError?.let { Text(it, color = MaterialTheme.colorScheme.error) }

    // Edited questions wait here until they are submitted or discarded.
    val pending = state.pendingQuestions
    // PlannerFormSlotLambda kind 1 is drawn only while edits are pending.
    if (pending != null) PlannerFormSlotLambda(stateHolder, vm, 1)()

    (pending ?: exam.examForms).forEachIndexed { f, form ->
        Text(stringResource(R.string.teacher_exam_detail_form_title, form.label), style = MaterialTheme.typography.titleMedium)
        // Questions are shown from 1, while onEdit receives 0-based form and question indices.
        form.questions.forEachIndexed { q, question -> TeacherQuestionItem(question, q + 1) { onEdit(f, q) } }
    }
}

/**
 * Question [number] (from 1) of a form: its text, options with the right one ticked (or its model
 * answer) and its edit button, which runs [onClick]. Its restart lambda is [ExamSubmitContent]
 * (PlannerComponents.ExamRow).
 */
@Composable
internal fun TeacherQuestionItem(question: TeacherQuestion, number: Int, onClick: () -> Unit) {
    // The restart group for one question row; ExamSubmitContent is registered with the same
    // arguments when the row read state.
    val composer = currentComposer.startRestartGroup(1310416540)
    composer.runComposable {
        Column {
            Text("$number. ${question.text}")
            // Options are lettered from 'A', so index 2 shows "C)". The tick goes on the option
            // whose index equals answerIndex, and a null answerIndex ticks none.
            question.options.forEachIndexed { i, option ->
                Text("${'A' + i}) $option" + if (i == question.answerIndex) " ✓" else "", style = MaterialTheme.typography.bodySmall)
            }
            // The model answer shows whenever it is non-null, even beside options.
            question.expectedAnswer?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            TextButton(onClick = onClick, modifier = Modifier.semantics { contentDescription = "Edit question $number" }) {
                Text(stringResource(R.string.teacher_exam_edit_question) + " $number")
            }
        }
    }
    composer.endRestartGroup()?.updateScope(ExamSubmitContent(question, number, onClick, 0, 0))
}

/** The customise sheet, seeded from the exam's title and paper header. */
@Composable
private fun ColumnScope.CustomizeSheet(vm: ExamPlannerViewModel, state: PlannerUiState, exam: TeacherExam, onClose: () -> Unit) {
    // The fields are seeded once, because remember has no keys: a reload of the exam while the
    // sheet is open does not change them.
    val meta: TeacherExamMeta = exam.meta
    fun text(value: String?) = mutableStateOf(value.orEmpty())
    val title = remember { text(exam.title) }
    // The header lines and student fields are copied into snapshot lists, so edits change the
    // sheet's copies and not the exam's meta.
    val headerLines = remember { SnapshotStateList<String>().apply { addAll(meta.headerLines) } }
    val studentFields = remember { SnapshotStateList<String>().apply { addAll(meta.studentFields) } }
    // Order matters, because fields[i] is used below: 0 state name, 1 instructions, 2 stage, 3
    // university, 4 college, 5 course, 6 instructor, 7 exam date, 8 duration, 9 total points, 10
    // template, 11 font, 12 directorate, 13 session, 14 department, 15 semester, 16 accent colour.
    // Nulls become empty text.
    val fields = remember {
        listOf(
            meta.stateName, meta.instructions, meta.stage, meta.university, meta.college, meta.course, meta.instructor, meta.examDate,
            meta.durationMinutes?.toString(), meta.totalPoints?.toString(), meta.template, meta.font, meta.directorate, meta.session,
            meta.department, meta.semester, meta.accentColor,
        ).map { text(it) }
    }
    val showPageRefs = remember { mutableStateOf(meta.showPageRefs) }
    val showExplanations = remember { mutableStateOf(meta.showExplanations) }
    // A List destructures into at most five components, so the sixth field onward is taken by
    // index.
    val (stateName, instructions, stage, institution, faculty) = fields
    val subject: MutableState<String> = fields[5]
    // Both save actions send a blank title as null. Save and use also starts a preview with the
    // new header m in viewModelScope, so the preview keeps running after the sheet closes.
    ExamCustomizeSheet(
        title, headerLines, studentFields, stateName, instructions, showPageRefs, showExplanations, state.updateError,
        state.isPreviewSubmitting, state.busy,
        onSave = { t, m ->
            vm.updateExam(title = t.trim().ifBlank { null }, header = m)
            onClose()
        },
        stage = stage, institution = institution, faculty = faculty, subject = subject, teacher = fields[6], examDate = fields[7],
        duration = fields[8], totalMarks = fields[9], templateKey = fields[10], font = fields[11], directorate = fields[12],
        session = fields[13], department = fields[14], semester = fields[15], accentColor = fields[16], meta = meta,
        onDismiss = onClose,
        onSaveAndUse = { t, m ->
            vm.updateExam(title = t.trim().ifBlank { null }, header = m)
            vm._uiState.update { it.copy(isPreviewSubmitting = true, previewError = null, previewDocId = null) }
            vm.viewModelScope.launch { PreviewCoroutine(vm, exam.documentId, exam, m).run() }
            onClose()
        },
    )
}

/** Edits one question: its text, then its options with the right one, or its model answer, then the explanation. */
@Composable
private fun QuestionEditor(question: TeacherQuestion, onSave: (TeacherQuestion) -> Unit, onDismiss: () -> Unit) {
    // The editor's state lives only while it is composed; closing it clears editing, so reopening
    // starts again from the question, with answer 0 when answerIndex is null.
    val text = remember { mutableStateOf(question.text) }
    val options = remember { mutableStateOf(question.options) }
    val answer = remember { mutableStateOf(question.answerIndex ?: 0) }
    val expected = remember { mutableStateOf(question.expectedAnswer.orEmpty()) }
    val explanation = remember { mutableStateOf(question.explanation.orEmpty()) }
    // Whether the question is multiple choice is decided from its original options, not from the
    // edited ones.
    val choice = question.options.isNotEmpty()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.teacher_exam_edit_question)) },
        text = { PlannerFieldsContent(text, choice, expected, explanation, options, answer)() },
        confirmButton = { PlannerFormContent(text, options, answer, expected, explanation, question, onSave, choice)() },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
    )
}

/** Draws one of the merged teacher lambdas' contents here. */
@Composable
private fun PlannerLambda.Show() {
    // Calls the lambda with the current composer and 0 as its second argument.
    invoke(androidx.compose.runtime.currentComposer, 0)
}
