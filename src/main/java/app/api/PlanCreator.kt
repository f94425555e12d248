/*
 * Builds the POST /plans body from a PlanDraft, taking the materials either from a folder or from
 * explicit item ids with optional page ranges. It then reads the created plan's id, day counts and
 * first unlock time.
 */
package app.api

import app.planner.model.PlanCreated
import app.planner.model.PlanDraft
import org.json.JSONArray
import org.json.JSONObject
import y3.optNullableString

internal class PlanCreator(
    private val repository: TaskApiClient,
    private val draft: PlanDraft,
) {
    suspend fun create(): PlanCreated {
        val body = JSONObject()
            .put("title", draft.title.trim())
            .put("day_count", draft.dayCount)
            .put("daily_minutes", draft.dailyMinutes)
            .put("break_minutes", draft.breakMinutes)
            .put("starts_on", draft.startsOn)
            .put("timezone", draft.timezone)
            .put("unlock_hour", draft.unlockHour)
        // Сырьё — ИЛИ папка библиотеки (workspace_folder_id), ИЛИ явный список
        // материалов (workspace_item_ids). page_from/page_to — необязательный диапазон
        // страниц для каждого материала (формат {"item_id", "page_from"?, "page_to"?} в
        // `material_ranges`); для папки диапазоны не передаются.
        draft.folderId?.let {
            // put returns a non-null JSONObject, so the run branch is skipped and itemIds and
            // ranges are never sent with a folder.
            body.put("workspace_folder_id", it)
        } ?: run {
            body.put("workspace_item_ids", JSONArray(draft.itemIds))
            val ranges = draft.itemIds.mapNotNull { id ->
                val range = draft.ranges[id]
                // Items with no range or an unbounded range are dropped, so material_ranges is
                // only added when at least one item has a bound; for example, a range from 3 with
                // no end gives {"item_id": id, "page_from": 3}.
                if (range == null || range.isUnbounded) return@mapNotNull null
                JSONObject().put("item_id", id).apply {
                    range.from?.let { put("page_from", it) }
                    range.to?.let { put("page_to", it) }
                }
            }
            if (ranges.isNotEmpty()) body.put("material_ranges", JSONArray(ranges))
        }
        val json = JSONObject(repository.api.requestWithTimeout("/plans", body))
        val created = json.optInt("day_count")
        // Without day_count_requested, requested equals created and shortened defaults to false;
        // with day_count 5 and requested 7, a missing shortened flag becomes true.
        val requested = json.optInt("day_count_requested", created)
        return PlanCreated(
            planId = json.optString("plan_id"),
            dayCount = created,
            dayCountRequested = requested,
            shortened = json.optBoolean("shortened", created < requested),
            firstUnlockAt = json.optNullableString("first_unlock_at"),
        )
    }

}
