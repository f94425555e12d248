package app.api

import org.json.JSONObject

/** Restore a workspace item. */
internal suspend fun StudyApi.restoreWorkspaceItem(itemId: String) {
    // Posts an empty JSON body. The item is identified only by the path.
    client.postJson("/workspace/items/${itemId}/restore", JSONObject())
}
