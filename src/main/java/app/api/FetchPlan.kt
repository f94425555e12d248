/*
 * Fetches one plan by id and builds a PlanTimeline from the reply's plan, days, progress and
 * streak parts. A missing plan object is replaced by an empty one, so its fields read as defaults,
 * while a reply that is not a JSON object fails in the JSONObject constructor.
 */
package app.api

import app.planner.model.PlanHead
import app.planner.model.PlanProgress
import app.planner.model.PlanStatus
import app.planner.model.PlanTimeline
import org.json.JSONObject

/** [GET] /plans/{id}. */
suspend fun PlanRepository.FetchPlan(id: String): PlanTimeline {
    val res = api.getText("/plans/$id")
    val obj = JSONObject(res)
    val head = obj.optJSONObject("plan") ?: JSONObject()
    // Progress stays null when absent, and the timeline then gets an all-zero PlanProgress.
    val prog = obj.optJSONObject("progress")
    // Percent is clamped to 0..100, so a sent 130 becomes 100 and -5 becomes 0, while the other
    // progress counts are kept as sent.
    return PlanTimeline(
        head = PlanHead(
            id                = head.optString("id"),
            title             = head.optString("title"),
            // Unknown or missing status falls back to the last status value.
            status            = head.str("status").let { wire ->
                PlanStatus.values().firstOrNull { it.wire == wire } ?: PlanStatus.values().last()
            },
            timezone          = head.str("timezone").orEmpty(),
            startsOn          = head.str("starts_on").orEmpty(),
            unlockHour        = head.optInt("unlock_hour"),
            dayCount          = head.optInt("day_count"),
            dailyMinutes      = head.optInt("daily_minutes"),
            breakMinutes      = head.optInt("break_minutes"),
            reflowedAt        = head.str("reflowed_at"),
        ),
        days = obj.optJSONArray("days").mapObjects(PlanDayParser),
        progress = if (prog == null) PlanProgress(0, 0, 0, 0, 0, 0, 0, 0, 0) else PlanProgress(
            percent          = prog.optInt("percent").coerceIn(0, 100),
            daysTotal        = prog.optInt("days_total"),
            daysDone         = prog.optInt("days_done"),
            daysSkipped      = prog.optInt("days_skipped"),
            daysRemaining    = prog.optInt("days_remaining"),
            blocksTotal      = prog.optInt("blocks_total"),
            blocksDone       = prog.optInt("blocks_done"),
            minutesTotal     = prog.optInt("minutes_total"),
            minutesDone      = prog.optInt("minutes_done"),
        ),
        streak = obj.optJSONObject("streak").toStreak(),
    )
}
