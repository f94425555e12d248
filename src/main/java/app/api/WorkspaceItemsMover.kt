/*
 * Posts a list of workspace item ids and a target folder to the bulk-move endpoint.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

internal class WorkspaceItemsMover(
    private val repository: StudyApi,
    private val itemIds: List<String>,
    private val folderId: String?,
) {
    suspend fun move() {
        val body = JSONObject().apply {
            put("item_ids", JSONArray(itemIds))
            // In org.json, put with a null value removes the key, so JSONObject.NULL keeps
            // folder_id present as an explicit null.
            if (folderId == null) put("folder_id", JSONObject.NULL) else put("folder_id", folderId)
        }
        repository.client.requestWithTimeout("/workspace/items/bulk-move", body)
    }
}
