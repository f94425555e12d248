/*
 * Maps one plan block JSON object to PlanBlock. Optional fields use the nullable helpers, while
 * id, sort index and minutes use optString and optInt, which yield an empty string or 0 for a
 * missing key rather than throwing.
 */
package app.api

import app.planner.model.PlanBlock
import org.json.JSONObject
import y3.optNullableString

internal object PlanBlockParser : (JSONObject) -> PlanBlock {
    override fun invoke(json: JSONObject): PlanBlock = json.run {
        PlanBlock(
            id = optString("id"),
            sortIndex = optInt("sort_index"),
            documentId = optNullableString("document_id"),
            documentTitle = optNullableString("document_title"),
            pageFrom = optNullableInt("page_from"),
            pageTo = optNullableInt("page_to"),
            durationMin = optInt("duration_min"),
            breakMin = optInt("break_min"),
            completedAt = optNullableString("completed_at"),
        )
    }
}
