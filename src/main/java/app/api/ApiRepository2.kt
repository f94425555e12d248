package app.api

import app.home.snapshot.HomeSnapshotSource
import app.planner.model.ChatSessionSummary
import app.planner.model.PageScope
import app.planner.model.StreamItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject

class ApiRepository2(
    val api: SelviDorApi,
) : HomeSnapshotSource, repository.ChatRepository {
    /**
     * Failures become Result.failure, but cancellation is rethrown so cancelled callers do not get
     * a failure result.
     */
    suspend fun <T> runSafely(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun fetchForKey(key: String): Result<WorkspaceSnapshot> = runSafely {
        val data = fetchPlannerData(api.client, key)
        // Both fetches build the snapshot with generation 0.
        WorkspaceSnapshot(generation = 0L, data = data)
    }

    suspend fun fetchSnapshot(): Result<WorkspaceSnapshot> = runSafely {
        val data = fetchPlannerData(api.client)
        WorkspaceSnapshot(generation = 0L, data = data)
    }

    /** `GET /chat/sessions`: the saved chats, newest first. */
    override suspend fun fetch(): Result<List<app.planner.model.ChatSessionSummary>> = runSafely { fetchChatSessions(api) }

    /** One saved chat's messages, documents and scope. */
    override suspend fun fetchHistory(sessionId: String): Result<app.planner.model.ChatHistory> = runSafely { fetchChatMessages(sessionId) }

    /** POST /chat: the reply's stream; without an answer language it is Arabic (only "en" is sent). */
    override suspend fun stream(
        message: String,
        docIds: List<String>,
        sessionId: String?,
        scope: PageScope?,
        outLang: String?,
        courseId: String?,
    ): Flow<StreamItem> = sendChatMessage(message, docIds, sessionId, scope, outLang ?: "ar", courseId)

    /** POST /chat/sessions: a new saved chat on [documentIds] (its scope goes with the first message). */
    override suspend fun startChat(documentIds: List<String>, scope: PageScope?, title: String?): ChatSessionSummary {
        val body = JSONObject().put("doc_ids", JSONArray(documentIds))
        if (title != null) body.put("title", title)
        val o = JSONObject(api.postJson("/chat/sessions", body))
        return ChatSessionSummary(o.optInt("message_count"), o.optString("session_id", o.optString("id")), o.optStringOrNull("title"), o.optString("last_at"))
    }
}
