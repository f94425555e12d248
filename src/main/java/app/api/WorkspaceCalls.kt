@file:JvmName("WorkspaceCalls")

package app.api

import org.json.JSONArray
import org.json.JSONObject

/** Deletes several workspace items at once: `POST /workspace/items/bulk-delete` `{ "item_ids": [str] }`. */
internal suspend fun StudyApi.bulkDeleteWorkspaceItems(itemIds: List<String>) {
    client.requestWithTimeout("/workspace/items/bulk-delete", JSONObject().put("item_ids", JSONArray(itemIds)))
}
