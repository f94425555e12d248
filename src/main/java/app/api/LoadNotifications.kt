/*
 * Loads up to limit notifications, stores the unread count in the repository's shared state and
 * maps each JSON item to an AppNotification.
 */
package app.api

import app.planner.model.AppNotification
import org.json.JSONObject

suspend fun loadNotifications(repo: NotificationRepository, limit: Int): List<AppNotification> {
    val payload = repo.api.getText("/notifications?limit=$limit").let(::JSONObject)
    // A reply without unread_count keeps the current state value instead of resetting it.
    repo.state.value = payload.optInt("unread_count", repo.state.value)
    // getJSONArray throws when items is missing, so the call fails rather than returning an empty
    // list.
    val arr = payload.getJSONArray("items")
    return buildList {
        for (i in 0 until arr.length()) {
            val item = arr.getJSONObject(i)
            // Missing strings become empty, kind defaults to broadcast, and data turns each nested
            // value into a string, or is empty when absent.
            add(
                AppNotification(
                    id = item.optString("id"),
                    kind = item.optString("kind", "broadcast"),
                    title = item.optString("title"),
                    body = item.optStringOrNull("body"),
                    read = item.optBoolean("read", false),
                    createdAt = item.optString("created_at"),
                    data = item.optJSONObject("data")?.let { obj ->
                        obj.keys().asSequence().associateWith { obj.optString(it) }
                    } ?: emptyMap(),
                ),
            )
        }
    }
}
