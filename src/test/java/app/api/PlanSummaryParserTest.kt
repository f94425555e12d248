/*
 * Checks parsePlanSummary on one plan-list entry. Fields map onto the summary, a percent above 100
 * is capped, a JSON null id stays null, and an unrecognised status falls back to active.
 */
package app.api

import app.planner.model.PlanStatus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlanSummaryParserTest {
    @Test
    fun planListEntryBecomesThePlanTheListShows() {
        val plan = parsePlanSummary(
            JSONObject(
                """{"id":"p1","title":"Biology","status":"paused","day_count":10,"days_done":4,
                   "percent":130,"next_session_id":null,"next_day_index":5,"created_at":"2025-01-02"}""",
            ),
        )
        assertEquals("p1", plan.planId)
        assertEquals(PlanStatus.PAUSED.code, plan.status)
        // The entry says 130, so 100 here shows the percent is capped at 100.
        assertEquals(100, plan.percent)
        // next_session_id is JSON null and must come out as Kotlin null, not as a string.
        assertNull(plan.nextSessionId)
        assertEquals(5, plan.nextDayIndex)
        // An unknown status reads as active.
        assertEquals(PlanStatus.ACTIVE.code, parsePlanSummary(JSONObject("""{"status":"x"}""")).status)
    }
}
