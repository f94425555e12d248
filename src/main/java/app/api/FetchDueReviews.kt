/*
 * Loads the due review session from /review/due. Missing counts read as 0, and the session cap
 * defaults to 12.
 */
package app.api

import app.planner.model.ReviewSession
import org.json.JSONObject

suspend fun TaskApiClient.fetchDueReviews(): ReviewSession {
    val o = JSONObject(api.getText("/review/due"))
    return ReviewSession(
        items = parseArray(o.optJSONArray("items"), ReviewItemParser),
        dueTotal = o.optInt("due_total"),
        sessionCap = o.optInt("session_cap", 12),
        unservable = o.optInt("unservable"),
    )
}
