/*
 * Sends a plan's new status to the server as the status's API value.
 */
package app.api

import org.json.JSONObject

suspend fun TaskApiClient.updatePlanStatus(planId: String, status: PlanStatus) {
        val body = JSONObject().put("status", status.apiValue)
        api.requestJson("/plans/$planId", body)
    }
