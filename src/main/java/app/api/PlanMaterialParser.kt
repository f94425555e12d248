/*
 * Maps one material JSON object to a PlanMaterial, reading pages as a possibly null count and
 * turning a missing state or created_at into an empty string.
 */
package app.api

import org.json.JSONObject
import app.planner.model.PlanMaterial

internal val PlanMaterialParser: (JSONObject) -> PlanMaterial = { o ->
    PlanMaterial(
        itemId = o.optString("item_id"),
        documentId = o.optString("document_id"),
        title = o.optString("title"),
        pageCount = JsonArrayParsers.optIntOrNull(o, "pages"),
        state = o.optStringOrNull("state") ?: "",
        ready = o.optBoolean("ready"),
        createdAt = o.optStringOrNull("created_at") ?: "",
    )
}
