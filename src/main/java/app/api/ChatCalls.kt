@file:JvmName("ChatCalls")

package app.api

import app.planner.model.ChatHistory
import app.planner.model.ChatSessionSummary
import app.planner.model.StreamItem
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

// The chat calls' own types and the streamed request the chat and agent calls send.

/** One event of a streamed answer (chat: token, phase, session, done...; agent: its content parts). */
typealias StreamEvent = StreamItem

/** The client, under the name the repositories hand it on by. */
val SelviDorApi.client: ApiClient get() = this

/** A chat's saved state as the chat repository hands it out; [generation] counts reloads (0: first). */
data class WorkspaceSnapshot(val generation: Long, val data: ChatHistory) {
    val sessionId: String? get() = data.sessionId
    val messages: List<*> get() = data.messages
    val docIds: List<String> get() = data.docIds
    val scope: app.planner.model.PageScope? get() = data.scope
}

/** `GET /chat/sessions/{sessionId}/messages`: one saved chat. */
suspend fun fetchPlannerData(client: ApiClient, sessionId: String): ChatHistory = ApiRepository2(client).fetchChatMessages(sessionId)

/** The most recent saved chat (the first of `GET /chat/sessions`); fails when there is none. */
suspend fun fetchPlannerData(client: ApiClient): ChatHistory {
    val latest = fetchChatSessions(client).firstOrNull() ?: throw NoSuchElementException("no saved chat")
    return fetchPlannerData(client, latest.id)
}

/** `GET /chat/sessions`: the saved chats, newest first (`id`, `title`, `last_at`, `message_count`). */
suspend fun fetchChatSessions(client: ApiClient): List<ChatSessionSummary> =
    parseArray(JSONObject(client.getText("/chat/sessions")).optJSONArray("items")) { o ->
        ChatSessionSummary(o.optInt("message_count"), o.optString("id"), o.optStringOrNull("title"), o.optString("last_at"))
    }

/**
 * POSTs [body] to [path] and reads the answer as a chat stream: each event is parsed
 * ([ChatReplyCollector]) and handed to [onEvent]. Unreachable hosts are retried as the app's
 * streams are ([StreamWithDnsFallback]).
 */
suspend fun SelviDorApi.postJson(path: String, body: JSONObject, onEvent: suspend (StreamEvent) -> Unit) {
    val parser = ChatReplyCollector(FlowCollector { onEvent(it) })
    StreamWithDnsFallback(this, path, body) { payload -> parser(payload) }.stream()
}

/**
 * One streamed POST: each server-sent event's `data` goes to [listener] as it arrives. With
 * [useFallback] the request goes to the fallback IP with the host name in `Host`; a failed DNS
 * lookup is thrown as it is (the caller retries). [alwaysRead]: the stream is read to its end.
 */
suspend fun SelviDorApi.sendRequest(
    path: String,
    listener: suspend (String) -> Unit,
    body: JSONObject,
    alwaysRead: Boolean = true,
    useFallback: Boolean = false,
) = streamEvents(path, body, useFallback = useFallback, runPreflight = false) { listener(it.data) }
