/*
 * Fetches the payment methods and turns each entry of items into a PaymentMethod, flattening its
 * details object into string pairs.
 */
package app.api

import app.planner.model.PaymentMethod
import org.json.JSONObject

suspend fun DocumentSyncRepository.fetchPaymentMethods(): List<PaymentMethod> {
    // getJSONArray throws if items is missing, which fails the whole call rather than returning an
    // empty list.
    val array = JSONObject(api.getText("/payment-methods")).getJSONArray("items")
    return buildList {
        repeat(array.length()) { index ->
            val item = array.getJSONObject(index)
            val detailsObj = item.optJSONObject("details_json")
            // A missing details_json object yields an empty map; each key's value is read back
            // with optString.
            val details = buildMap<String, String> {
                detailsObj?.keys()?.forEach { detailKey ->
                    put(detailKey, detailsObj.optString(detailKey))
                }
            }
            add(
                PaymentMethod(
                    code = item.getString("code"),
                    label = item.optString("label"),
                    kind = item.optString("kind", "other"),
                    instructions = item.optString("instructions", ""),
                    details = details,
                    qrUrl = item.optNullableString("qr_url"),
                )
            )
        }
    }
}
