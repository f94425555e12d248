/*
 * Posts to the session's complete endpoint and maps the JSON reply into DayCompletion. Absent
 * numeric fields become 0 and absent booleans become false.
 */
package app.api

import app.planner.model.DayCompletion
import locale.LocaleManager
import org.json.JSONObject

/** Reports a plan session as complete and parses the day-completion result the server returns. */
internal class SessionCompleteCall(
    private val repo: WorkoutRepository,
    private val sessionId: String,
) {

    suspend fun complete(): DayCompletion {
        val api = repo.api
        // Passing an empty JSONObject rather than null makes the call send a "{}" body with a JSON
        // Content-Type, using the 20000 ms default timeout.
        val o = JSONObject(api.requestWithTimeout("/plans/sessions/$sessionId/complete", JSONObject()))
        return DayCompletion(
            sessionId = o.optString("session_id"),
            dayIndex = o.optInt("day_index"),
            dayCompleted = o.optBoolean("day_completed"),
            firstTime = o.optBoolean("first_time"),
            blocksCompleted = o.optInt("blocks_completed"),
            planCompleted = o.optBoolean("plan_completed"),
            streak = parseStreak(o.optJSONObject("streak")),
            quizId = LocaleManager.optStringOrNull(o, "quiz_id"),
            quizzable = o.optBoolean("quizzable"),
        )
    }
}
