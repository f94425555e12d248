/*
 * Maps one folder JSON object to a PlanFolder; absent strings become empty, a missing count 0 and
 * a missing flag false.
 */
package app.api

import org.json.JSONObject
import app.planner.model.PlanFolder

internal val PlanFolderParser: (JSONObject) -> PlanFolder = { o ->
    PlanFolder(
        folderId = o.optString("folder_id"),
        name = o.optString("name"),
        path = o.optString("path"),
        plannableCount = o.optInt("plannable_count", 0),
        plannable = o.optBoolean("plannable"),
    )
}
