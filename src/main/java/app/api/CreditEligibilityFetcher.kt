/*
 * Fetches the current user's credit requests and builds a CreditStatus from the eligible flag,
 * which is false when absent, and whether any request is pending.
 */
package app.api

import app.planner.model.CreditStatus
import org.json.JSONObject

internal class CreditEligibilityFetcher(
    private val repository: DocumentSyncRepository,
) {
    suspend fun fetch(): CreditStatus {
        val json = JSONObject(repository.api.getText("/credit-requests/me"))
        // getJSONArray throws when items is missing, so such a response fails instead of reporting
        // no requests.
        val items = json.getJSONArray("items")
        // Есть ли среди заявок хотя бы одна в статусе "pending".
        val hasDeclined = (0 until items.length()).any { items.getJSONObject(it).optString("status") == "pending" }
        return CreditStatus(json.optBoolean("eligible", false), hasDeclined)
    }
}
