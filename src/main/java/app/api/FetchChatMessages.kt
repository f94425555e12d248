package app.api

import app.planner.model.ChatMessage
import app.screens.ContentScreens
import app.json.optStringOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * Load a previous chat session: its messages, the document ids it was
 * attached to (`doc_ids`) and its page scope (`scope`). Each message keeps
 * the citations it surfaced.
 */
suspend fun ApiRepository2.fetchChatMessages(sessionId: String): app.planner.model.ChatHistory {
    val o = JSONObject(api.getText("/chat/sessions/$sessionId/messages"))
    val arr = o.optJSONArray("items") ?: JSONArray()
    // A missing `items` array gives an empty message list.
    val msgs = List(arr.length()) { idx ->
        val m = arr.getJSONObject(idx)
        ChatMessage(
            // 1 for the user, 2 for any other role
            if (m.optString("role") == "user") 1 else 2,
            m.optString("content"),
            ContentScreens.parseCitations(m.optJSONArray("citations")),
        )
    }
    val docArr = o.optJSONArray("doc_ids") ?: JSONArray()
    val docIds = mutableListOf<String>()
    // Blank or missing ids are dropped instead of being kept as empty strings.
    for (i in 0 until docArr.length()) docArr.optString(i).takeIf { it.isNotBlank() }?.let(docIds::add)
    val sc = o.optJSONObject("scope")
    val scope = sc?.let { s ->
        val pf = s.optInt("page_from", -1); val pt = s.optInt("page_to", -1)
        // A scope is kept only if `page_from` is at least 1 and `page_to` is not below it. For
        // example, 3 to 3 is kept, while 5 to 2 or a missing bound (-1) gives null.
        if (pf >= 1 && pt >= pf) app.planner.model.PageScope(pf, pt) else null
    }
    // `title` is null when the server does not send it.
    return app.planner.model.ChatHistory(o.optString("session_id"), o.optStringOrNull("title"), msgs, docIds, scope)
}
