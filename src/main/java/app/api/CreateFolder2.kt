/*
 * Posts the folder name, plus parent_id only when one is given, to /workspace/folders through
 * client.requestJson.
 */
package app.api

import org.json.JSONObject

suspend fun StudyApi.createFolder2(folderName: String, parentId: String?) {
    val body = JSONObject()
        .put("name", folderName)
        .apply { if (parentId != null) put("parent_id", parentId) }
    client.requestJson("/workspace/folders", body)
}
