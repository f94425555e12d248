@file:JvmName("DocumentCalls")

package app.api

import android.util.Log
import androidx.compose.runtime.Composable
import app.annotations.sync.AuthSession
import app.annotations.sync.HomeSnapshot
import app.annotations.sync.HomeSnapshotStore
import java.util.concurrent.CancellationException
import app.planner.model.LibraryDocument
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import app.planner.model.TeacherExamSummary
import app.planner.model.TeacherBankItem
import org.json.JSONObject

// The document, exam and account calls' own types and the steps the repository names.

/** A callback or a suspending source the repository is handed (a plain Function at run time). */
typealias Block = Function<*>?

/** The clock the repository's caches read (epoch or elapsed millis, as a Long). */
typealias Clock = () -> Any?

/** A library document as the document list gives it. */
typealias DocumentDto = LibraryDocument

/** A teacher exam, under the name the exam calls return it by. */
typealias Exam = TeacherExam

/** One entry of the teacher's exam list. */
typealias ExamListItem = TeacherExamSummary

/** Writes one part of the home snapshot for the signed-in account: (store, user id). */
typealias UserDataSink = (AuthSession, String) -> Unit

/** The API readers' holder, under the package the document list reads it from. */
typealias ContentScreens = app.content.ContentScreens

/**
 * A step that writes a home snapshot part ([writeSnapshot]); the same object also shows what it
 * is waiting for ([Content]).
 */
abstract class SnapshotSlotTarget : UserDataSink {
    open fun writeSnapshot(session: AuthSession, sub: String) {}

    @Composable
    open fun Content() {}

    override fun invoke(session: AuthSession, sub: String) = writeSnapshot(session, sub)
}

/** Writes a snapshot part through [sink]; failures other than cancellation are logged, never thrown. */
internal fun ExpenseBlob(sink: UserDataSink, session: AuthSession, userId: String) {
    try {
        sink(session, userId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("SelviDorDocs", "snapshot persist failed", e)
    }
}

/** The home snapshot saved for [userId]; null when there is none or it cannot be read (logged). */
internal fun SnapshotSource(session: AuthSession, userId: String): HomeSnapshot? = try {
    // A session that is not the snapshot store gives a ClassCastException here, logged as a failure.
    (session as HomeSnapshotStore).loadSnapshot(userId)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Log.w("SelviDorDocs", "snapshot load failed", e)
    null
}

/** PUTs [data] to a storage URL; [onProgress] gets the bytes written so far. */
@Suppress("UNCHECKED_CAST")
internal suspend fun UploadToStorage(url: String, contentType: String, unused: Any?, onProgress: Block, data: ByteArray) =
    uploadToStorage(url, contentType, data, onProgress as ((Long) -> Unit)?)

/** `PUT /teacher/exams/{examId}`: the exam's title, meta and forms (each only when given). */
@Suppress("UNCHECKED_CAST")
internal suspend fun ExamItemsSubmitter(
    repository: DocumentSyncRepository,
    examId: String,
    title: String?,
    meta: TeacherExamMeta?,
    forms: List<*>?,
): TeacherExam = ExamSubmitter(repository, examId, title, meta, forms as List<TeacherExamForm>?).submit()

/** `GET /teacher/exams`: the teacher's exams. */
internal suspend fun ExamsFetcher(repository: DocumentSyncRepository): List<ExamListItem> = ExamListLoader(repository)()

/** `GET /teacher/bank`: the whole question bank (no search words). */
internal suspend fun QuestionBanksFetcher(repository: DocumentSyncRepository): List<TeacherBankItem> =
    QuestionBankSearch(repository, "").search()

/**
 * `POST /teacher/exams`: a preview exam of [documentId] with the given difficulty, number of forms
 * and layout [meta]; returns the new exam's id.
 */
internal suspend fun ExamPreview(
    repository: DocumentSyncRepository,
    documentId: String,
    difficulty: String,
    formCount: Int,
    meta: TeacherExamMeta,
): String {
    val body = JSONObject()
        .put("document_id", documentId)
        .put("difficulty", difficulty)
        .put("n_forms", formCount)
        .put("meta", repository.examToJson(meta))
    return parseExam(JSONObject(repository.api.postJson("/teacher/exams", body))).id
}

/** The plan, quiz, summary and diagram source, under the name the diagram themes call takes. */
typealias FolderParser = PlanRemoteSource

/** The source's client, under the name the diagram themes call reads it by. */
internal val PlanRemoteSource.client: ApiClient get() = api
