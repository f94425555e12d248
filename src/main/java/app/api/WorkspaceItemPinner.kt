/*
 * Sends the pinned flag set at construction for one workspace item in a single request.
 */
package app.api

import org.json.JSONObject

class WorkspaceItemPinner(
    private val repository: StudyApi,
    private val itemId: String,
    private val pinned: Boolean
) {
    suspend fun pin() {
        repository.client.requestWithTimeout(
            path = "/workspace/items/$itemId/pin",
            body = JSONObject().put("pinned", pinned)
        )
    }
}
