/*
 * Loads the plan list by fetching the plans text, parsing it as JSON and building a PlanList from
 * its plans array, streak object, limits, creation flag and a per-date minutes heatmap.
 */
package app.api

import app.planner.model.PlanList
import org.json.JSONObject

// ── Use cases ────────────────────────────────────────────────────────
class FetchPlans(private val repository: TaskApiClient) {
    suspend operator fun invoke(): PlanList {
        val api = repository.api
        val raw = api.getText("/plans")
        val root = JSONObject(raw)
        val plans = parsePlanList(root.optJSONArray("plans"), PlanSummaryParser)
        // can_create defaults to true when the field is missing.
        return PlanList(
            plans = plans,
            streak = parseStreak(root.optJSONObject("streak")),
            canCreate = root.optBoolean("can_create", true),
            maxActivePlans = root.optIntField("max_active_plans"),
            maxDurationDays = root.optIntField("max_duration_days"),
            // Minutes per date; entries without a date are skipped.
            heatmap = run {
                val array = root.optJSONArray("heatmap")
                if (array == null) {
                    emptyMap<String, Int>()
                } else {
                    // LinkedHashMap keeps the array's order, and a repeated date keeps the later
                    // entry: two entries for date a with 30 and then 10 minutes leave a=10.
                    val days = LinkedHashMap<String, Int>(array.length())
                    for (i in 0 until array.length()) {
                        // Items in the array that are not objects are skipped.
                        val entry = array.optJSONObject(i) ?: continue
                        val date = entry.optString("date")
                        if (!date.isBlank()) {
                            // A missing minutes field counts as 0.
                            days[date] = entry.optInt("minutes", 0)
                        }
                    }
                    days
                }
            },
        )
    }
}
