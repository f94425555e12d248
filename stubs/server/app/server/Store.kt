// Stands in for the app's own backend, which can't be had: the in-memory state of the local
// replacement server (users and everything each one has made).
package app.server

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

/** A paid tier the user holds; the server never grants one itself (see LocalBackend.grantSubscription). */
class Subscription(val tierCode: String, val startedAt: Instant, val endsAt: Instant)

class Doc(
    val id: String, var title: String, val mime: String, val sizeBytes: Long, val sha256: String, val createdAt: String,
) {
    /** "uploading", "processing", "ready", "failed" or "blocked". */
    var status = "uploading"
    var bytes: ByteArray? = null
    /** Extracted text, one entry per page (page 1 first). */
    var pages: List<String> = emptyList()
    var failReason: String? = null
    var blocked = false
    var progressNote: String? = null
    /** When the upload was confirmed (processing then runs in the background). */
    var confirmedAt: Instant? = null
    val uploadToken = Store.token()
    var itemId = ""
}

class Folder(val id: String, var parentId: String?, var name: String, var sortIndex: Int, val systemKey: String? = null)

class Item(val id: String, val kind: String, var title: String, val assetId: String, val createdAt: String) {
    var folderId: String? = null
    var sortIndex = 0
    var pinnedAt: String? = null
    var deletedAt: String? = null
}

/** A generated question with its answer, used by quizzes, reviews, exams and the bank. */
class Question(
    val id: String, val type: String, val text: String, val options: List<String>, val answerIndex: Int?,
    val expected: String?, val docId: String, val page: Int, val paragraph: Int, val explanation: String,
)

class Quiz(val id: String, val docId: String, val difficulty: String, val questions: List<Question>, val sessionId: String? = null) {
    var lastScore: Int? = null
}

/** A summary or diagram job; [stage] moves on each poll until the job is ready. */
class Job(val id: String, val kind: String, val docId: String, val from: Int, val to: Int, val lang: String, val stages: List<String>) {
    var stage = 0
    var style = JSONObject()
    var theme = "light"
    var fileId: String? = null
    var pngFileId: String? = null
    val status get() = stages[stage]
}

class Block(val id: String, val sortIndex: Int, val docId: String, val docTitle: String, val from: Int, val to: Int, val minutes: Int, val breakMin: Int) {
    var completedAt: String? = null
}

class Session(val id: String, val planId: String, val dayIndex: Int, val blocks: MutableList<Block>) {
    var opened = false
    var completedAt: String? = null
    var quizId: String? = null
    var summaryId: String? = null
    var diagramId: String? = null
}

class Plan(
    val id: String, var title: String, val dayCount: Int, val dailyMinutes: Int, val breakMinutes: Int,
    val startsOn: String, val timezone: String, val unlockHour: Int, val createdAt: String,
) {
    var status = "active"
    val sessions = mutableListOf<Session>()
    var reflowedAt: String? = null
    var examId: String? = null
}

class Exam(val id: String, val documentId: String, var title: String, val difficulty: String, val nQuestions: Int, val nForms: Int, val from: Int, val to: Int, val createdAt: String) {
    var status = "pending"
    var polls = 0
    var meta = JSONObject()
    var forms: List<Pair<String, List<Question>>> = emptyList()
    var files = mapOf<String, String>()
    var planId: String? = null
    var preview = false
}

class BankItem(val id: String, val sourceTitle: String, val question: Question, val createdAt: String)

class Turn(val role: String, val content: String, val citations: List<JSONObject> = emptyList(), val attachments: List<JSONObject> = emptyList())

class Conversation(val id: String, var title: String?, val docIds: MutableList<String>, var scope: Pair<Int, Int>? = null) {
    val turns = mutableListOf<Turn>()
    var lastAt: String = ""
}

class Upload(val id: String, val mime: String, val sizeBytes: Long) {
    val token = Store.token()
    var bytes: ByteArray? = null
    var pages: List<String> = emptyList()
    var status = "pending"
}

class ReviewItem(val id: String, val docId: String, val page: Int, val paragraph: Int) {
    var box = 1
    var lapses = 0
    var streak = 0
    var dueAt: Instant = Instant.EPOCH
    var question: Question? = null
    var graduated = false
}

class User(val id: String, val email: String, var name: String, val createdAt: String) {
    var teacher = false

    // The accounts the setting `selvidor.teachers` names (e-mails, comma-separated) are teachers.
    init {
        teacher = System.getProperty("selvidor.teachers").orEmpty().split(',').any { it.trim().equals(email, ignoreCase = true) }
    }
    var locale = "ar"
    var subscription: Subscription? = null
    val docs = LinkedHashMap<String, Doc>()
    val folders = LinkedHashMap<String, Folder>()
    val items = LinkedHashMap<String, Item>()
    /** Annotation rows as pushed, with the server's cursor under "cursor". */
    val annotations = LinkedHashMap<String, JSONObject>()
    val plans = LinkedHashMap<String, Plan>()
    val quizzes = LinkedHashMap<String, Quiz>()
    val jobs = LinkedHashMap<String, Job>()
    val exams = LinkedHashMap<String, Exam>()
    val bank = LinkedHashMap<String, BankItem>()
    val chats = LinkedHashMap<String, Conversation>()
    val conversations = LinkedHashMap<String, Conversation>()
    val tasks = LinkedHashMap<String, JSONObject>()
    val uploads = LinkedHashMap<String, Upload>()
    val outputs = LinkedHashMap<String, JSONObject>()
    val notifications = mutableListOf<JSONObject>()
    val reviews = LinkedHashMap<String, ReviewItem>()
    val approvals = mutableListOf<JSONObject>()
    val creditRequests = mutableListOf<JSONObject>()
    val deviceTokens = LinkedHashSet<String>()
    val dismissedEvents = HashSet<String>()
    var breaksOptOut = false
    /** Minutes studied per local date (yyyy-mm-dd), from completed blocks. */
    val studyLog = LinkedHashMap<String, Int>()
    var quizAttempts = 0
    var quizCorrect = 0
    var userMd = ""
    var memoryMd = ""
    var memoryUpdatedAt: String? = null
    var profile: JSONObject? = null
    var personaUpdatedAt: String? = null
    /** Agent and chat turns used per day, for the daily limits. */
    val agentUse = HashMap<String, Int>()
    val chatUse = HashMap<String, Int>()
}

/** Everything the server holds; guarded by its own monitor (each request runs under it). */
class Store {
    val users = LinkedHashMap<String, User>()
    val refreshTokens = HashMap<String, String>()
    val revokedJti = HashSet<String>()
    val issuedJti = HashSet<String>()
    /** Files the server made or stores (summary PDFs, diagram SVGs, exam papers, document bytes): id -> (mime, bytes). */
    val files = HashMap<String, Pair<String, ByteArray>>()
    val telemetry = mutableListOf<JSONObject>()
    /** Pushes not yet delivered: (device token, notification). */
    val pushes = mutableListOf<Pair<String, JSONObject>>()
    /** The newest build published for download (`version_code`, `url`, `checksum`, ...), if any. */
    var build: JSONObject? = null
    /**
     * What `/app-config` answers: support contacts, social links (blank: none), data retention.
     * The setting `selvidor.config.KEY` fills KEY (e.g. `selvidor.config.support_whatsapp`).
     */
    val appConfig = JSONObject().put("support_whatsapp", "").put("support_telegram", "").put("retention_days", 30)
        .put("social_facebook", "").put("social_telegram", "").put("social_whatsapp", "").put("social_instagram", "")
        .also { c -> c.keySet().toList().forEach { k -> System.getProperty("selvidor.config.$k")?.let { c.put(k, it) } } }
    private val seq = AtomicLong()
    /** Seconds added to the wall clock, so tests can move time on (token expiry, plan days). */
    @Volatile var clockOffsetSec = 0L

    fun id(prefix: String) = "${prefix}_${seq.incrementAndGet()}"
    fun now(): Instant = Instant.now().plusSeconds(clockOffsetSec)
    fun iso(t: Instant = now()): String = t.truncatedTo(ChronoUnit.SECONDS).toString()
    fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    companion object {
        private val random = java.security.SecureRandom()
        fun token(): String = ByteArray(18).also(random::nextBytes).let { java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    }
}
