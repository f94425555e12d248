/*
 * Loads the agent conversation list from "/agent/conversations" and returns a List of
 * AgentConversationSummary typed as Any?. If the "items" array is missing, the result is an empty
 * list.
 */
package app.api

import app.planner.model.AgentConversationSummary
import java.time.Instant
import org.json.JSONObject

class ConversationListLoader(private val repository: ExamRemoteRepository) {
    suspend fun invokeSuspend(): Any? {
        val api = repository.client
        val json = JSONObject(api.getText("/agent/conversations"))
        val arr = json.optJSONArray("items") ?: return emptyList<AgentConversationSummary>()

        return buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue

                // An entry whose construction throws is dropped and the rest are kept. For
                // example, a missing last_at makes Instant.parse("") fail.
                try {
                    add(
                        AgentConversationSummary(
                            id = o.optString("id"),
                            title = o.optString("title").takeIf { it.isNotBlank() },
                            lastAt = Instant.parse(o.optString("last_at")),
                            docIds = buildList {
                                // A missing doc_ids array gives an empty list, and blank ids are
                                // filtered out.
                                val docArr = o.optJSONArray("doc_ids") ?: return@buildList
                                for (j in 0 until docArr.length()) {
                                    docArr.optString(j).takeIf { it.isNotBlank() }?.let(::add)
                                }
                            }
                        )
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
