/*
 * Fetches pending subscription payments from the approvals endpoint and turns each JSON entry into
 * a PaymentRecord, in response order. Only the top-level "items" array is required; every
 * per-payment field except tier_code falls back to a default when absent, so a sparse entry still
 * yields a record.
 */
package app.api

import app.planner.model.PaymentRecord
import org.json.JSONObject

class PaymentApprovalsLoader(
    private val repository: DocumentSyncRepository
) {
    suspend fun load(): List<PaymentRecord> {
        // getJSONArray throws a JSONException when "items" is missing or not an array, so a
        // malformed response fails the whole load rather than returning an empty list.
        val items = JSONObject(
            repository.api.getText("/subscription-approvals/payments")
        ).getJSONArray("items")
        return buildList {
            for (index in 0 until items.length()) {
                val payment = items.getJSONObject(index)
                add(
                    PaymentRecord(
                        id = payment.optString("id"),
                        tierCode = if (payment.isNull("tier_code")) null else payment.optString("tier_code"),
                        amount = payment.optString("amount", "0"),
                        currency = payment.optString("currency", "IQD"),
                        reference = payment.optString("reference", ""),
                        methodLabel = payment.optString("method_label", ""),
                        status = payment.optString("status", ""),
                        createdAt = payment.optString("created_at", ""),
                        planName = payment.optString("plan_name", "")
                    )
                )
            }
        }
    }
}
