/*
 * Submits a credit request carrying a USD amount and an optional reference.
 */
package app.api

import org.json.JSONObject

suspend fun DocumentSyncRepository.postCreditRequest(amountUsd: String, reference: String?) {
        val body = JSONObject().apply {
            put("amount_usd", amountUsd)
            // A null or blank reference is sent as an explicit JSON null.
            put("reference", if (reference.isNullOrBlank()) JSONObject.NULL else reference)
        }
        api.requestWithTimeout("/credit-requests", body)
    }
