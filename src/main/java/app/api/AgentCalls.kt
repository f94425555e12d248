@file:JvmName("AgentCalls")

package app.api

import app.content.toExamListItem
import app.planner.model.AgentMessage
import app.planner.model.AgentTask
import app.planner.model.ContentPart
import app.planner.model.TeacherExam
import com.selvidor.app.feature.agent.AgentEventHandler
import com.selvidor.app.feature.planner.decodeTokenPayload
import com.selvidor.app.feature.planner.optNonBlankString
import java.security.MessageDigest
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

// The agent repository's client calls (ExamRemoteRepository) and the types they answer with.

/** A teacher exam's list entry, under the name the agent repository uses. */
typealias TeacherExamSummary = app.planner.model.TeacherExamSummary

/** An agent to-do task. */
typealias ExamAgentTask = AgentTask

/** A conversation's saved turns (`role`, `content`, `attachments`), oldest first. */
typealias ExamStatus = List<AgentMessage>

/** The session's access token and user id (the JWT's `sub`), as the agent's task calls pass them. */
object ApiTokenStore {
    val accessToken: String? get() = bearerToken

    fun getUid(): String? = bearerToken?.let(::decodeTokenPayload)?.let { optNonBlankString(it, "sub") }
}

/** Which agent features are on. */
data class AgentFeatures(val documentSummary: Boolean, val examGeneration: Boolean, val planner: Boolean)

/** The agent's availability flags (`greeting_enabled`, `keep_alive`, `is_online`, `study_streak`); absent means on. */
@Suppress("PropertyName")
class AgentPulseDto(json: JSONObject) {
    val greeting_enabled: Boolean = json.optBoolean("greeting_enabled", true)
    val keep_alive: Boolean? = json.optBoolOrNull("keep_alive")
    val is_online: Boolean? = json.optBoolOrNull("is_online")
    val study_streak: Boolean? = json.optBoolOrNull("study_streak")
}

private fun JSONObject.optBoolOrNull(key: String): Boolean? = if (isNull(key)) null else optBoolean(key)

/** A started agent task: the conversation the turn ran in. */
@Suppress("PropertyName")
class CreatedTask(val task_id: String)

/** A teacher exam answer. */
class ExamDto(private val json: JSONObject) {
    fun toDomain(): TeacherExam = parseExam(json)
}

/** One entry of the exam list. */
class ExamItemDto(private val json: JSONObject) {
    fun toDomain(): TeacherExamSummary = json.toExamListItem()
}

/** The exam list answer. */
class ExamListResponse(val items: List<ExamItemDto>)

/** One agent task as `/agent/tasks` gives it. */
class TaskDto(private val json: JSONObject) {
    fun toDomain(): AgentTask = AgentTask(
        json.optString("id"), json.optString("title"), json.optString("body"), json.optString("status", "todo"),
        json.optStringOrNull("doc_id"), instant(json, "created_at"), instant(json, "updated_at"), instant(json, "completed_at"),
    )
}

private fun instant(o: JSONObject, key: String): Instant? = o.optStringOrNull(key)?.let { runCatching { Instant.parse(it) }.getOrNull() }

/** The task list answer. */
class AgentTaskList(val tasks: List<TaskDto>)

/** A raw answer body. */
class ResponseText(private val text: String) {
    fun string(): String = text
}

/**
 * Uploads a PDF into the library (create, storage PUT, confirm, as documents are uploaded) and
 * returns the document; a file the library already holds is not sent again.
 */
suspend fun SelviDorApi.uploadPdf(bytes: ByteArray, filename: String): DocumentDto {
    val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    val create = JSONObject().put("title", filename).put("mime", "application/pdf").put("size_bytes", bytes.size.toLong()).put("sha256", sha)
    val created = JSONObject(requestWithTimeout("/documents", create))
    val docId = created.getString("doc_id")
    created.optStringOrNull("upload_url")?.let { url ->
        uploadToStorage(url, "application/pdf", bytes)
        requestWithTimeout("/documents/$docId/confirm", null)
    }
    return getDocuments().first { it.id == docId }
}

/** PUTs [bytes] to a presigned upload URL. */
suspend fun SelviDorApi.uploadBytes(url: String, mime: String, bytes: ByteArray) = uploadToStorage(url, mime, bytes)

/**
 * Starts an agent task: [payload] (`type`, `data`) is sent as an agent turn (`POST /agent/chat`,
 * the message being the data's `message`, else its `prompt`, else its `title`, else the type), its
 * parts go to [handler], and the task id is the conversation the turn ran in. [uid] and [token]
 * name the session whose bearer goes with the request.
 */
suspend fun SelviDorApi.createTask(uid: String, token: String, payload: Map<String, Any?>, handler: AgentEventHandler? = null): CreatedTask {
    val data = payload["data"] as? Map<*, *> ?: emptyMap<String, Any?>()
    val message = listOf("message", "prompt", "title").firstNotNullOfOrNull { (data[it] as? String)?.takeIf(String::isNotBlank) }
        ?: payload["type"].toString()
    val body = JSONObject().put("message", message).put("doc_ids", JSONArray()).put("docs_explicit", true)
        .put("attachment_ids", JSONArray()).put("task", JSONObject(payload.mapValues { JSONObject.wrap(it.value) }))
    (data["conversation_id"] as? String)?.let { body.put("conversation_id", it) }
    var conversationId = ""
    val parser = StreamEventParser2 { part: ContentPart ->
        if (part is app.planner.model.Session2) conversationId = part.conversationId
        handler?.onEvent(part)
    }
    StreamWithDnsFallback(this, "/agent/chat", body, parser::parse).stream()
    return CreatedTask(conversationId)
}

/** `GET /teacher/exams`. */
suspend fun SelviDorApi.getExams(): ExamListResponse =
    ExamListResponse(parseArray(JSONObject(getText("/teacher/exams")).optJSONArray("items")) { ExamItemDto(it) })

/** `GET /teacher/exams/{examId}`. */
suspend fun fetchExam(client: ApiClient, examId: String): TeacherExam = parseExam(JSONObject(client.getText("/teacher/exams/$examId")))

/** `PUT /teacher/exams/{id}` with the [patch]'s fields; the exam's id is the patch's `id`. */
suspend fun SelviDorApi.updateExam(patch: Map<String, Any?>): ExamDto = updateExam(patch["id"].toString(), patch - "id")

/** `PUT /teacher/exams/{examId}` with the [patch]'s fields. */
suspend fun SelviDorApi.updateExam(examId: String, patch: Map<String, Any?>): ExamDto =
    ExamDto(JSONObject(putJson("/teacher/exams/$examId", JSONObject(patch.mapValues { JSONObject.wrap(it.value) }))))

/** `DELETE /teacher/exams/{examId}`. */
suspend fun SelviDorApi.deleteExam(examId: String) = getRaw("/teacher/exams/$examId")

/** `GET /agent/pulse`, read for the agent's availability flags. */
suspend fun SelviDorApi.getAgentsPulse(): AgentPulseDto = AgentPulseDto(JSONObject(getText("/agent/pulse")))

/** `GET /agent/conversations/{conversationId}`: the conversation with its turns. */
suspend fun SelviDorApi.getExamStatus(conversationId: String): JSONObject = JSONObject(getText("/agent/conversations/$conversationId"))

/** A conversation's turns (`items`, else `messages`) as messages, each with its attachments. */
fun mapStatus(conversation: JSONObject): ExamStatus =
    parseArray(conversation.optJSONArray("items") ?: conversation.optJSONArray("messages")) { t ->
        AgentMessage(t.optString("id"), t.optString("role"), t.optString("content"), parseArray(t.optJSONArray("attachments"), ::turnAttachment), null, false, "", null, 16 or 32 or 128 or 256)
    }

/**
 * A turn's attachment, with the fields of the stream's `attachment` event; one with a reference is
 * `running` as a streamed one is, so the screen's resumePendingTools follows it to its result.
 */
private fun turnAttachment(a: JSONObject): model.AgentAttachment {
    val refId = a.optString("ref_id").takeUnless { it.isBlank() }
    val meta = a.optJSONObject("meta")?.let { m -> m.keys().asSequence().associateWith { m.opt(it) } }.orEmpty()
    return model.AgentAttachment(a.optString("kind"), a.optString("title"), refId, a.optString("url").takeUnless { it.isBlank() }, meta,
        if (merged.i_2.y0(a.optString("kind"), refId, "running")) "running" else "ready")
}

/** `GET /agent/tasks` (a JSON array). */
suspend fun SelviDorApi.getAgentTasks(): AgentTaskList = AgentTaskList(TaskListFetcher(ExamRemoteRepository(this))())

/** `GET /documents`. */
suspend fun SelviDorApi.getDocuments(): List<DocumentDto> = ContentScreens.parsePlanItems(getText("/documents"))

/** `GET /me`, as text. */
suspend fun SelviDorApi.getProfile(): ResponseText = ResponseText(getText("/me"))
