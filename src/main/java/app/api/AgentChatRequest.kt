/*
 * Builds the JSON body for one agent chat turn and streams the server's reply, passing each parsed
 * stream event to the caller's suspending callback.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * Start an agent chat turn: [POST] /agent/chat.
 */
suspend fun ExamRemoteRepository.AgentChatRequest(
    message:        String,
    docIds:         List<String>,
    attachmentIds:  List<String>,
    conversationId: String?,
    language:       String,
    planId:         String?,
    onEvent:        suspend (StreamEvent) -> Unit,
) {
    val body = JSONObject().apply {
        put("message", message)
        put("doc_ids", JSONArray(docIds))
        put("docs_explicit", true)
        put("attachment_ids", JSONArray(attachmentIds))
        // A null conversation id, a null plan id and any language other than "en" are left out of
        // the body instead of being sent.
        if (conversationId != null) put("conversation_id", conversationId)
        if (language == "en") put("language", "en")
        if (planId   != null) put("plan_id", planId)
    }
    app.api.StreamWithDnsFallback(client, "/agent/chat", body, StreamEventParser2(onEvent)::parse).stream()
}
