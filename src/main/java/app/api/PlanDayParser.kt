/*
 * Maps one plan-day JSON object to a PlanDay. The parser is a function object, so it can be passed
 * wherever a (JSONObject) -> PlanDay is expected. Absent dates become empty strings, and absent
 * numbers and flags take org.json's 0 and false.
 */
package app.api

import app.planner.model.DayStatus
import app.planner.model.LessonState
import app.planner.model.PlanDay
import app.util.optStringOrNull
import org.json.JSONObject

internal object PlanDayParser : (JSONObject) -> PlanDay {
    /**
     * DayStatus comes from the relative field and LessonState from the status field; each is found
     * by scanning the enum values for a matching key.
     */
    override fun invoke(o: JSONObject): PlanDay = PlanDay(
        sessionId = o.optString("session_id"),
        dayIndex = o.optInt("day_index"),
        unlockAt = o.optStringOrNull("unlock_at").orEmpty(),
        localDate = o.optStringOrNull("local_date").orEmpty(),
        // Unrecognised or missing values map to Unknown.
        status = o.optStringOrNull("relative").let { key ->
            DayStatus.values().firstOrNull { it.key == key } ?: DayStatus.Unknown
        },
        lessonStatus = o.optStringOrNull("status").let { key ->
            LessonState.values().firstOrNull { it.key == key } ?: LessonState.Unknown
        },
        blocks = o.optInt("blocks"),
        blocksDone = o.optInt("blocks_done"),
        minutes = o.optInt("minutes"),
        pageFrom = o.optNullableInt("page_from"),
        pageTo = o.optNullableInt("page_to"),
        documentId = o.optStringOrNull("document_id"),
        completedAt = o.optStringOrNull("completed_at"),
        opened = o.optBoolean("opened"),
        hasSummary = o.optBoolean("has_summary"),
        hasDiagram = o.optBoolean("has_diagram"),
        hasQuiz = o.optBoolean("has_quiz"),
    )
}
