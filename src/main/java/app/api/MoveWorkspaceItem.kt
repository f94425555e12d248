package app.api

import org.json.JSONObject

/** Move a workspace item to another folder; a null [targetFolderId] is sent as JSON null. */
suspend fun StudyApi.MoveWorkspaceItem(itemId: String, targetFolderId: String?) {
    // Putting a plain null would drop the key, but JSONObject.NULL keeps folder_id in the body.
    val body = JSONObject().put("folder_id", targetFolderId ?: JSONObject.NULL)
    val path = "/workspace/items/$itemId/move"
    client.requestJson(path, body)
}
