/*
 * Fetches the unread notification count, defaulting to 0, publishes it to state and returns it.
 */
package app.api

import org.json.JSONObject

suspend fun PlanRepositoryImpl.fetchUnreadCount(): Int {
    val json = JSONObject(api.getText("/notifications/unread-count"))
    val unread = json.optInt("unread_count", 0)
    state.value = unread
    return unread
}
