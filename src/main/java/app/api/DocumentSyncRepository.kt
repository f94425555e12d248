package app.api

import android.util.Log
import app.annotations.sync.AuthSession
import android.os.SystemClock
import app.home.snapshot.HomeSnapshotData
import app.home.snapshot.HomeSnapshotSource
import app.parsing.parseDocuments
import app.parsing.parseProfile
import app.planner.model.FileBlob
import app.planner.model.PageScope
import app.planner.model.StudyProfile
import app.planner.model.SubscriptionInfo
import app.planner.model.TeacherExamMeta
import app.preflight.PreflightState
import com.selvidor.app.feature.planner.decodeTokenPayload
import com.selvidor.app.feature.planner.delay
import com.selvidor.app.feature.planner.optNonBlankString
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val LogTag = "SelviDorDocs"

/**
 * Document, exam and account calls; each public call reports its outcome as a [Result].
 */
class DocumentSyncRepository(
    override val api: SelviDorApi = SelviDorApi(),
    private val fetchMe: Block = FetchCurrentUser(api),
    private val fetchDocuments: Block = FetchDocuments(api),
    private val now: Clock = { SystemClock.elapsedRealtime() },
    /** The signed-in session; null when no account is signed in. */
    private val authSession: AuthSession? = null,
) : HomeSnapshotSource, WorkoutRepository, repository.ContentRepository {

    // Cached profile and document list with their fetch times.
    @Volatile @JvmField var cachedProfile: StudyProfile? = null
    @Volatile @JvmField var lastProfileFetchMillis: Long = 0
    @Volatile @JvmField var cachedDocuments: List<DocumentDto>? = null
    @Volatile @JvmField var lastDocumentsFetchMillis: Long = 0

    // Mutable state, exposed as read-only flows below.
    private val _profile = MutableStateFlow<SubscriptionInfo?>(null)
    /**
     * The flow starts at null until some profile JSON with a subscription object has been applied.
     */
    val profileFlow: StateFlow<SubscriptionInfo?> = _profile.asStateFlow()
    /** The subscription's payment details (`payment` of the `/me` subscription), set before [profileFlow]. */
    @Volatile var paymentDetails: JSONObject? = null
    private val _subscription = MutableStateFlow(PreflightState.initial)
    val subscriptionFlow: StateFlow<PreflightState> = _subscription.asStateFlow()

    internal suspend fun fetchUserData(sink: UserDataSink) {
        // Null authSession (no signed-in account) or a tokenless session → nothing to read.
        val session = authSession ?: return
        val token = merged.i_2.l_3 ?: return
        // The user id is the token's "sub" claim. A payload that cannot be decoded, or a blank
        // "sub", ends the call silently.
        val userId = decodeTokenPayload(token)?.let { optNonBlankString(it, "sub") } ?: return
        // The read runs on the IO dispatcher, so callers may invoke this from the main thread.
        withContext(Dispatchers.IO) { ExpenseBlob(sink, session, userId) }
    }

    /**
     * PUT to a storage URL, retrying transient failures (status 0 or 5xx).
     * At most three attempts; the pause before a retry is 1500 ms times the failed attempt's number.
     */
    internal suspend fun putWithRetry(url: String, bytes: ByteArray, contentType: String, onProgress: Block) {
        // Counting starts at 1 so that the attempt number can be used directly both as the delay
        // multiplier and in the log line.
        var attempt = 1
        while (true) {
            try {
                withContext(Dispatchers.IO) { UploadToStorage(url, contentType, null, onProgress, bytes) }
                return
            } catch (e: AuthApiException) {
                // Only status 0 and 5xx are retried; anything else fails at once.
                val status = e.statusCode
                val transient = status == 0 || status in 500..599
                // The third failure is rethrown unchanged, so callers see the last storage error
                // and not a wrapped one.
                if (!transient || attempt >= 3) throw e
                Log.w(LogTag, "storage PUT attempt $attempt failed (status=$status); retrying")
                // Backoff grows linearly. Attempt 1 failing waits 1500 ms and attempt 2 failing
                // waits 3000 ms, so a call that fails three times waits 4500 ms in total before
                // the third error is thrown.
                delay(1500L * attempt)
                attempt++
            }
        }
    }

    /**
     * Serialize a [TeacherExamMeta] into the exam request body. Blank optional fields
     * are left out; a blank stage or template falls back to "university" / "classic".
     */
    @Throws(JSONException::class)
    internal fun examToJson(exam: TeacherExamMeta): JSONObject = JSONObject().apply {
        put("stage", exam.stage.ifBlank { "university" })
        put("university", exam.university)
        put("college", exam.college)
        put("course", exam.course)
        put("instructor", exam.instructor)
        // Null dates, durations and points are left out of the body entirely rather than being
        // sent as empty values.
        exam.examDate?.let { put("exam_date", it) }
        exam.durationMinutes?.let { put("duration_minutes", it) }
        exam.totalPoints?.let { put("total_points", it) }
        put("instructions", exam.instructions)
        // Both flags are always sent, whether true or false.
        put("show_page_refs", exam.showPageRefs)
        put("show_explanations", exam.showExplanations)
        put("template", exam.template.ifBlank { "classic" })
        if (exam.font.isNotBlank()) put("font", exam.font)
        if (exam.stateName.isNotBlank()) put("state_name", exam.stateName)
        if (exam.directorate.isNotBlank()) put("directorate", exam.directorate)
        if (exam.session.isNotBlank()) put("session", exam.session)
        if (exam.department.isNotBlank()) put("department", exam.department)
        if (exam.semester.isNotBlank()) put("semester", exam.semester)
        if (exam.accentColor.isNotBlank()) put("accent_color", exam.accentColor)
        // Empty lists are omitted. Non-empty ones are sent as JSON arrays in list order.
        if (exam.headerLines.isNotEmpty()) put("header_lines", JSONArray(exam.headerLines))
        if (exam.studentFields.isNotEmpty()) put("student_fields", JSONArray(exam.studentFields))
        if (exam.language.isNotBlank()) put("language", exam.language)
    }

    suspend fun submitExamWithItems(
        examId: String,
        title: String,
        meta: TeacherExamMeta,
        forms: List<String>,
    ): Result<Any?> = runSafely { ExamItemsSubmitter(this, examId, title, meta, forms) }

    suspend fun fetchExams(): Result<Any?> = runSafely { ExamsFetcher(this) }

    suspend fun fetchQuestionBanks(): Result<Any?> = runSafely { QuestionBanksFetcher(this) }

    suspend fun uploadFile(file: FileBlob, callback: Block): Result<Any?> = runSafely { DocumentUploader(file, this, callback as ((Int) -> Unit)?).upload() }
    suspend fun uploadFileDefault(file: FileBlob): Result<Any?> = uploadFile(file, null)

    suspend fun loadAppConfig(): Result<app.planner.model.AppConfig> = runSafely { AppConfigLoader(this).load() }

    suspend fun fetchDocuments(): Result<app.planner.model.CreditStatus> = runSafely { CreditEligibilityFetcher(this).fetch() }

    suspend fun listDocuments(forceRefresh: Boolean): Result<Any?> = runSafely { loadPlanItems(this, forceRefresh) }

    suspend fun loadDocumentUrl(documentId: String): Result<Any?> = runSafely { fetchDocumentUrl(documentId) }

    override suspend fun loadHomeSnapshot(): HomeSnapshotData? {
        // Null authSession (no signed-in account) or a tokenless session → no snapshot source.
        val session = authSession ?: return null
        val token = merged.i_2.l_3 ?: return null
        // Same token handling as the user-data read: no session, no token, or no usable "sub"
        // claim means no snapshot.
        val userId = decodeTokenPayload(token)?.let { optNonBlankString(it, "sub") } ?: return null
        // A null snapshot from the IO read ends here, before any JSON parsing.
        val snapshot = withContext(Dispatchers.IO) { SnapshotSource(session, userId) } ?: return null
        val me = snapshot.meJson
        val docsArr = snapshot.documentsJson
        // The profile JSON also seeds the subscription state when none is set yet.
        val profile = me?.let { runCatching { JSONObject(it).apply { if (_profile.value == null) applySubscription(this) }; it.parseProfile() }.getOrNull() }
        // A documents payload that cannot be parsed becomes null, just as a missing one does.
        val documents = docsArr?.let { runCatching { it.parseDocuments() }.getOrNull() }
        // A partial snapshot (profile only, or documents only) is still returned. Null means
        // neither part could be read.
        return if (profile == null && documents == null) null else HomeSnapshotData(profile, documents)
    }

    suspend fun clearCache(): Result<List<app.planner.model.PaymentRecord>> = runSafely { PaymentApprovalsLoader(this).load() }

    suspend fun refreshSubscription(): Result<List<app.planner.model.PaymentMethod>> = runSafely { fetchPaymentMethods() }

    suspend fun loadProfile(): Result<StudyProfile> = runSafely { fetchMe() }

    internal fun applySubscription(obj: JSONObject) {
        // A payload without a "subscription" object leaves the current value untouched, including
        // null. A missing budget falls back to "0" and a missing budget duration to "30d".
        obj.optJSONObject("subscription")?.let { sub ->
            paymentDetails = sub.optJSONObject("payment")
            _profile.value = SubscriptionInfo(
                tierCode = sub.optString("tier_code"),
                tierName = sub.optString("tier_name"),
                budgetUsd = sub.optString("budget_usd", "0"),
                budgetDuration = sub.optString("budget_duration", "30d"),
                periodStartedAt = sub.optString("period_started_at"),
                periodEndsAt = sub.optString("period_ends_at"),
            )
        }
    }

    /**
     * Only Exception subclasses are turned into failures. Errors still propagate to the caller.
     */
    private suspend fun <T> runSafely(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops.
        throw cancellation
    } catch (throwable: Exception) {
        Result.failure(throwable)
    }

    suspend fun splitDocument(documentId: String): Result<Any?> = runSafely { DocumentSplitter(this, documentId).split() }

    suspend fun renameDocument(documentId: String, name: String): Result<Any?> = runSafely { postCreditRequest(documentId, name) }

    suspend fun renameFile(fileId: String, name: String): Result<Any?> = runSafely { RequestSubscriptionApproval(this, fileId, name)() }

    suspend fun searchQuestionBank(query: String): Result<Any?> = runSafely { QuestionBankSearch(this, query).search() }

    suspend fun deleteBankItem(bankItemId: String): Result<Any?> = runSafely { TeacherBankItemDeleter(this, bankItemId).delete() }

    suspend fun deleteBankItems(ids: List<String>): Result<Any?> = runSafely { QuestionBankDeleter(this, ids).delete() }

    suspend fun saveQuestionsToBank(examId: String, questionIds: List<String>): Result<Any?> = runSafely { addQuestionsToBank(api, examId, questionIds) }

    suspend fun fetchExamDetail(examId: String): Result<Any?> = runSafely { FetchExamDetail(this, examId).fetch() }

    suspend fun createExam(
        documentId: String,
        title: String,
        questionCount: Int,
        difficulty: String,
        formCount: Int,
        scope: PageScope,
        language: String,
    ): Result<Any?> = runSafely { ExamCreator(this, documentId, title, questionCount, difficulty, formCount, scope, language).invokeSuspend() }

    suspend fun deleteTeacherExam(examId: String): Result<Any?> = runSafely { DeleteExamCall(this, examId)() }

    suspend fun deleteTeacherExams(examIds: List<String>): Result<Any?> = runSafely { deleteExams(examIds) }

    suspend fun createExamFromQuestions(title: String, questionIds: List<String>): Result<Any?> = runSafely { createExamFromBank(title, questionIds) }

    suspend fun submitExam(
        documentId: String,
        difficulty: String,
        formCount: Int,
        meta: TeacherExamMeta,
    ): Result<Any?> = runSafely { ExamPreview(this, documentId, difficulty, formCount, meta) }

    /** The documents' fetch time under the name the split call resets it by. */
    internal var cachedAt: Long
        get() = lastDocumentsFetchMillis
        set(value) { lastDocumentsFetchMillis = value }

    /** The client, under the name the exam detail call reads it by. */
    internal val client: SelviDorApi get() = api

    /** The plan limits published from `/me`. */
    internal val subscriptionState: MutableStateFlow<PreflightState> get() = _subscription

    /** Now, in the clock's millis. */
    internal fun clock(): Long = (now() as Number).toLong()

    /** The raw `/me` body. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun fetchMeSource(): String = (fetchMe as suspend () -> String)()

    /** The raw `/documents` body. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun fetchDocumentsSource(): String = (fetchDocuments as suspend () -> String)()

    /** The secondary constructor the component factory calls: the client, the snapshot store, a mask of defaulted arguments. */
    constructor(api: SelviDorApi, authSession: AuthSession?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(api, authSession = authSession)
}
