/*
 * Turns one plan object from the API into a PlanSummary, reading each field by its JSON key.
 * Missing numeric fields read as 0 through optInt, and missing optional strings stay null, apart
 * from createdAt, which becomes empty.
 */
package app.api

import app.util.optNullableString
import com.selvidor.app.data.model.PlanStatus
import app.planner.model.PlanSummary
import org.json.JSONObject

/**
 * Percent is clamped to 0..100, so a reported 130 becomes 100 and -5 becomes 0; status is matched
 * against each PlanStatus apiValue.
 */
fun parsePlanSummary(json: JSONObject): PlanSummary =
    PlanSummary(
        id = json.optString("id"),
        title = json.optString("title"),
        // Unknown or missing statuses fall back to ACTIVE.
        status =
            json.optNullableString("status").let { value ->
                PlanStatus.values().firstOrNull { it.apiValue == value } ?: PlanStatus.ACTIVE
            },
        dayCount = json.optInt("day_count"),
        daysDone = json.optInt("days_done"),
        daysSkipped = json.optInt("days_skipped"),
        dailyMinutes = json.optInt("daily_minutes"),
        minutesTotal = json.optInt("minutes_total"),
        minutesDone = json.optInt("minutes_done"),
        percent = json.optInt("percent").coerceIn(0, 100),
        blocksTotal = json.optInt("blocks_total"),
        blocksDone = json.optInt("blocks_done"),
        nextSessionId = json.optNullableString("next_session_id"),
        nextDayIndex = json.optIntOrNull("next_day_index"),
        nextUnlockAt = json.optNullableString("next_unlock_at"),
        reflowedAt = json.optNullableString("reflowed_at"),
        createdAt = json.optNullableString("created_at").orEmpty(),
    )
