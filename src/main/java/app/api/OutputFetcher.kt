/*
 * Loads metadata for one agent output by id and maps it to AgentOutputRef, with output_id falling
 * back to the requested id.
 */
package app.api

import app.planner.model.AgentOutputRef
import org.json.JSONObject

class OutputFetcher(private val outputRepo: StudyApi, private val outputId: String) {
    suspend fun fetch(): AgentOutputRef {
        val json = outputRepo.client.getText("/agent/outputs/$outputId")
        val o = JSONObject(json)
        return AgentOutputRef(
            output_id = o.optString("output_id", outputId),
            title = o.optString("title", ""),
            kind = o.optString("kind", ""),
            mime = o.optString("mime", "").takeUnless { it == "null" } ?: "application/octet-stream",
            url = o.optString("url", "")
        )
    }
}
