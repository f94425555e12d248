/*
 * Sends the new name of one workspace folder as a JSON body to its path.
 */
package app.api

import org.json.JSONObject

suspend fun renameFolder(api: StudyApi, folderId: String, name: String) {
    api.client.requestJson("/workspace/folders/$folderId", JSONObject().put("name", name))
}
