package app.planner.exam

import app.planner.model.TeacherBankItem
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import app.planner.model.TeacherExamSummary
import app.planner.model.TeacherQuestion

// The teacher screens' states and the small models their sheets use.

/**
 * The teacher's exams and question bank screen: the exam list ([courses], polled while one is
 * pending), the bank ([banks], the last search's results), both selections with their delete
 * confirmations, the create form and the compose-from-bank dialog.
 */
data class BankState(
    val courses: List<TeacherExamSummary>? = null,
    val banks: List<TeacherBankItem>? = null,
    val errorMessage: String? = null,
    val message: String? = null,
    val query: String = "",
    val createError: String? = null,
    val deleteError: String? = null,
    val createStep: Int = 0,
    val isCreating: Boolean = false,
    val showCreateDialog: Boolean = false,
    val bankActionError: String? = null,
    val selectedBankIds: Collection<String> = emptyList(),
    val showDeleteBankConfirm: Boolean = false,
    val bankDeleteInProgress: Boolean = false,
    val savedExamId: String? = null,
    val openedExamId: String? = null,
    val showCombineDialog: Boolean = false,
    val isCombining: Boolean = false,
    val selectedExamIds: Collection<String> = emptyList(),
    val showDeleteExamConfirm: Boolean = false,
    val examDeleteInProgress: Boolean = false,
    val filtersVisible: Boolean = false,
    val resultsVisible: Boolean = false,
    val messageVisible: Boolean = false,
)

/** The bank screen's state under the name its confirm buttons read it by. */
typealias ExamSearchUiState = BankState

/**
 * One teacher exam's detail: the exam as last loaded (polled while pending), the save, bank and
 * preview requests in flight and their errors.
 */
data class PlannerUiState(
    val loading: Boolean = false,
    val exam: TeacherExam? = null,
    val timedOut: Boolean = false,
    val loadError: String? = null,
    val busy: Boolean = false,
    val pendingExam: TeacherExam? = null,
    val pendingQuestions: List<TeacherExamForm>? = null,
    val updateError: String? = null,
    val bankSaveError: String? = null,
    val bankSaved: Boolean = false,
    val previewDocId: String? = null,
    val isPreviewSubmitting: Boolean = false,
    val previewError: String? = null,
    val error: String? = null,
    val saving: Boolean = false,
    val pendingList: List<TeacherExamForm>? = null,
    val dialogTitle: String? = null,
    val dialogMessage: String? = null,
) {
    /** Whether the questions are being saved to the bank, under the name the bank step uses: [saving]. */
    val bankSaving: Boolean get() = saving

    /** The submit button's spinner follows the exam update. */
    val submitting: Boolean get() = busy

    /** The editing card's buttons wait while the exam is saved. */
    val isSaving: Boolean get() = busy || saving

    /** The editing card's status line: why the last save failed. */
    val statusMessage: String? get() = updateError

    /** What the snackbar tells: a failed save to the bank or preview. */
    val snackbarMessage: String? get() = bankSaveError ?: previewError
}

/** The state with the bank save's flag ([PlannerUiState.saving]) and outcome changed, as the bank step writes them. */
internal fun PlannerUiState.copy(bankSaving: Boolean, bankSaved: Boolean = this.bankSaved, bankSaveError: String? = this.bankSaveError) =
    copy(saving = bankSaving, bankSaved = bankSaved, bankSaveError = bankSaveError)

/** The detail state under the name the button labels read it by. */
typealias ExamPlannerUiState = PlannerUiState

/** A paper layout: its stored [id], label, description and the advanced fields it shows. */
class PlannerTemplate(val id: String, val label: String, val description: String, val sections: Set<String>) {
    val key: String get() = id
    val title: String get() = label
    val subtitle: String get() = description
    val options: Set<String> get() = sections
}

/** The paper layouts the customise sheet offers. */
internal val exam_templates: List<PlannerTemplate> get() = PLANNER_TEMPLATES

/** The body fonts the customise sheet offers: (stored key, label). */
internal val exam_fonts: List<Pair<String, String>> get() = PLANNER_FONT_OPTIONS

/** The paper header the document dialog edits. */
data class ExamMeta(
    val stage: String = "university",
    val school: String = "",
    val class_: String = "",
    val subject: String = "",
    val teacher: String = "",
    val examType: String? = null,
    val durationMin: Int? = null,
    val totalPoints: Int? = null,
    val instructions: String = "",
    val showAnswers: Boolean = true,
    val showExplanations: Boolean = true,
    val template: String = "classic",
    val font: String = "",
    val stateName: String = "",
    val directorate: String = "",
    val session: String = "",
    val department: String = "",
    val semester: String = "",
    val accentColor: String = "",
    val headerLines: List<String> = emptyList(),
    val studentFields: List<String> = emptyList(),
    val extras: Map<String, String> = emptyMap(),
)

/**
 * The paper header with the customise sheet's fields changed: the institution, faculty, subject and
 * teacher fields are the meta's university, college, course and instructor; duration and marks are
 * typed text (kept only when they are positive numbers); the template key is its template.
 */
internal fun TeacherExamMeta.copy(
    headerLines: List<String> = this.headerLines,
    studentFields: List<String> = this.studentFields,
    stage: String = this.stage,
    institution: String = university,
    faculty: String = college,
    subject: String = course,
    teacher: String = instructor,
    examDate: String? = this.examDate,
    duration: String = durationMinutes?.toString().orEmpty(),
    totalMarks: String = totalPoints?.toString().orEmpty(),
    instructions: String = this.instructions,
    showPageRefs: Boolean = this.showPageRefs,
    showExplanations: Boolean = this.showExplanations,
    templateKey: String = template,
    font: String = this.font,
    stateName: String = this.stateName,
    directorate: String = this.directorate,
    session: String = this.session,
    department: String = this.department,
    semester: String = this.semester,
    accentColor: String = this.accentColor,
): TeacherExamMeta = TeacherExamMeta(
    stage, institution.trim(), faculty.trim(), subject.trim(), teacher.trim(), examDate?.trim()?.ifBlank { null },
    duration.trim().toIntOrNull()?.takeIf { it > 0 }, totalMarks.trim().toIntOrNull()?.takeIf { it > 0 }, instructions.trim(),
    showPageRefs, showExplanations, templateKey, font, stateName.trim(), directorate.trim(), session.trim(), department.trim(),
    semester.trim(), accentColor, headerLines.map { it.trim() }.filter { it.isNotBlank() },
    studentFields.map { it.trim() }.filter { it.isNotBlank() }, language,
)

/** A written answer's model answer. */
internal val TeacherQuestion.correctAnswer: String? get() = expectedAnswer

/** The question with its text, options, answer and explanation changed. */
internal fun TeacherQuestion.copy(
    text: String = this.text,
    options: List<String> = this.options,
    answerIndex: Int? = this.answerIndex,
    correctAnswer: String? = expectedAnswer,
    explanation: String? = this.explanation,
): TeacherQuestion = TeacherQuestion(id, type, text, options, answerIndex, pageRef, paragraphRef, correctAnswer, explanation)

/** The exam's forms (A, B, ...). */
@Suppress("UNCHECKED_CAST")
internal val TeacherExam.examForms: List<TeacherExamForm> get() = (forms as List<TeacherExamForm>?).orEmpty()
