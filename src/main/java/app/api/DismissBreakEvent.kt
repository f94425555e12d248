/*
 * Dismisses one break event by posting an empty JSON object to its path.
 */
package app.api

import org.json.JSONObject

suspend fun dismissBreakEvent(client: ApiClient, eventId: String) {
    client.postJson("/breaks/events/$eventId/dismiss", JSONObject())
}
