/*
 * Posts a mark-all-read request and stores the returned unread_count in repository state, using 0
 * if it is absent.
 */
package app.api

import org.json.JSONObject

class MarkAllNotificationsRead(private val repository: PlanRepositoryImpl) {
    suspend fun invokeSuspend() {
        val api = repository.api
        val json = JSONObject(api.postJson("/notifications/read-all"))
        repository.state.value = json.optInt("unread_count", 0)
    }
}
