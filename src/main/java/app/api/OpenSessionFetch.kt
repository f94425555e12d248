/*
 * Opens a study session on the server and maps the JSON reply into a DayBundle; the reflow and
 * review parts are built only when their objects are present, otherwise they stay null.
 */
package app.api

import app.planner.model.DayBundle
import app.planner.model.ReflowNotice
import app.planner.model.ReviewDue
import org.json.JSONObject

suspend fun TaskApiClient.openSession(sessionId: String): DayBundle {
    // An empty JSON object is posted as the body; the session id travels only in the path.
    val obj = JSONObject(api.requestJson(path = "/plans/sessions/${sessionId}/open", body = JSONObject()))
    val reflowObj = obj.optJSONObject("reflow")
    val reviewObj = obj.optJSONObject("review")
    return DayBundle(
        sessionId = obj.optString("session_id"),
        planId = obj.optNullableString("plan_id") ?: "",
        dayIndex = obj.optInt("day_index"),
        blocks = obj.optJSONArray("blocks").parseBlocks(PlanBlockParser),
        summary = obj.optJSONObject("summary").parseDayArtifact(),
        diagram = obj.optJSONObject("diagram").parseDayArtifact(),
        quizId = obj.optNullableString("quiz_id"),
        reflow = reflowObj?.let {
            ReflowNotice(
                skippedDays = it.optInt("skipped_days"),
                extendedDays = it.optInt("extended_days"),
                dayCount = it.optInt("day_count"),
                compressed = it.optBoolean("compressed"),
            )
        },
        review = reviewObj?.let {
            // Page numbers are copied by index, so a pages array of [3, 7] becomes listOf(3, 7); a
            // missing array gives an empty list.
            ReviewDue(
                due = it.optInt("due"),
                pages = it.optJSONArray("pages")?.let { arr ->
                    List(arr.length()) { i -> arr.optInt(i) }
                } ?: emptyList(),
            )
        },
    )
}
