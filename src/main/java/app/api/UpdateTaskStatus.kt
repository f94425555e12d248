/*
 * Sends a task's new status and returns what G0 yields from the reply.
 */
package app.api

import org.json.JSONObject

suspend fun updateTaskStatus(client: ApiClient, taskId: String, status: String) =
    merged.i_2.G0(client.requestJson("/agent/tasks/$taskId", JSONObject().put("status", status)))
