package app.planner.exam

import app.api.DocumentSyncRepository
import app.api.ExamCreator
import app.api.ExamItemsSubmitter
import app.api.ExamRepository
import app.home.snapshot.ContentRepository
import app.planner.model.PageScope
import app.planner.model.TeacherBankItem
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import app.planner.model.TeacherExamSummary
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

// The teacher screens' repository calls under the names their view models use, and the view
// models' small actions.

private suspend fun <T> outcome(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

@Suppress("UNCHECKED_CAST")
private fun <T> Result<Any?>.typed(): Result<T> = map { it as T }

private val ContentRepository.documents: DocumentSyncRepository get() = this as DocumentSyncRepository

/** `GET /teacher/exams`: the teacher's exams. */
internal suspend fun ExamRepository.loadExams(): Result<List<TeacherExamSummary>> = fetchExams().typed()

/** `GET /teacher/bank?q=`: the bank questions matching [query] (all of them when it is blank). */
internal suspend fun ExamRepository.searchBank(query: String): Result<List<TeacherBankItem>> = searchQuestionBank(query).typed()

/** Deletes one bank question. */
internal suspend fun ExamRepository.deleteBankQuestion(bankId: String): Result<Any?> = deleteBankItem(bankId)

/**
 * `POST /teacher/exams`: an exam of document [templateId] with [examType] questions of difficulty
 * [chapter] in [timerMode] forms over the pages of [scope] (the whole document when null), in the
 * language [focusText].
 */
internal suspend fun ExamRepository.createExam(
    templateId: String,
    title: String,
    examType: Int,
    chapter: String?,
    timerMode: Int,
    scope: PageScope?,
    focusText: String,
): Result<Any?> = outcome { ExamCreator(this, templateId, title, examType, chapter ?: "medium", timerMode, scope, focusText).invokeSuspend() }

/** `GET /teacher/exams/{id}`: one exam with its forms and papers. */
internal suspend fun ContentRepository.loadExam(examId: String): Result<TeacherExam> = documents.fetchExamDetail(examId).typed()

/** `PUT /teacher/exams/{id}`: the exam's title, paper header and forms (each only when given). */
internal suspend fun ContentRepository.saveExamWithHeaders(
    examId: String,
    title: String?,
    header: TeacherExamMeta?,
    forms: List<TeacherExamForm>?,
): Result<TeacherExam> = outcome { ExamItemsSubmitter(documents, examId, title, header, forms) }

/** `POST /teacher/bank`: saves the exam's questions named by [questionIds] (all of them when empty) to the bank. */
internal suspend fun ContentRepository.saveToBank(examId: String, questionIds: List<String>): Result<Any?> = documents.saveQuestionsToBank(examId, questionIds)

/** `DELETE /teacher/exams/{id}`. */
internal suspend fun ContentRepository.deleteExamById(examId: String): Result<Any?> = documents.deleteTeacherExam(examId)

/** `POST /teacher/exams` with the paper header: a preview exam of the document; its id. */
internal suspend fun ContentRepository.createExam(documentId: String, difficulty: String, nForms: Int, meta: TeacherExamMeta): Result<String> =
    documents.submitExam(documentId, difficulty, nForms, meta).typed()

/** The list screen's repository, under the name the create and delete steps use. */
internal val ExamSearchViewModel.repository: ExamRepository get() = contentRepository

internal fun ExamSearchViewModel.dismissDeleteExamConfirm() = _uiState.update { it.copy(showDeleteExamConfirm = false) }

internal fun ExamSearchViewModel.dismissDeleteBankConfirm() = _uiState.update { it.copy(showDeleteBankConfirm = false) }

/** Reloads the exams and repeats the bank search. */
internal fun ExamSearchViewModel.reload() {
    loadInitial()
    search(_uiState.value.query)
}

/** Deletes the selected bank questions in one call. */
internal suspend fun ExamSearchViewModel.deleteBanks(ids: List<String>) = coroutineScope { DeleteBanksLambda(this@deleteBanks, ids)(e7.w.of(this)) }

/** Deletes the selected exams in one call. */
internal suspend fun ExamSearchViewModel.deleteExams(ids: List<String>) = coroutineScope {
    DeleteItemsLambda(this@deleteExams, ids)(e7.w.of(this))
    loadInitial()
}

/** Asks the screen to open exam [id]. */
internal fun ExamSearchViewModel.openExam(id: String) = _uiState.update { it.copy(openedExamId = id) }

/** Saves [exam]'s questions to the bank (the save button's step, started by WorkflowAction). */
internal fun ExamPlannerViewModel.submitCoroutine(exam: TeacherExam) = saveBank(exam)

/** Sends the edited forms again. */
internal fun ExamPlannerViewModel.startLoading(pendingList: List<TeacherExamForm>) = updateExam(questions = pendingList)
