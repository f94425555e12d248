/*
 * Marks one notification as read by POST, then copies the returned unread_count into repository
 * state; if that field is absent, the current count is kept.
 */
package app.api

import org.json.JSONObject

class MarkNotificationRead(
    private val repository: PlanRepositoryImpl,
    private val notificationId: String
) {
    suspend fun invokeSuspend() {
        val api = repository.api
        val json = JSONObject(api.postJson("/notifications/$notificationId/read"))
        repository.state.value =
            json.optInt("unread_count", repository.state.value)
    }
}
