/*
 * Moves a workspace folder under a new parent.
 */
package app.api

import org.json.JSONObject

suspend fun StudyApi.moveFolder(id: String, parentId: String?) {
        val body = JSONObject().apply {
            // A null parent is sent as an explicit JSON null rather than left out.
            if (parentId != null) put("parent_id", parentId) else put("parent_id", org.json.JSONObject.NULL)
        }
        client.requestWithTimeout("/workspace/folders/$id/move", body)
    }
