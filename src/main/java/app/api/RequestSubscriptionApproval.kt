package app.api

import org.json.JSONObject

/**
 * Posts an approval request for the given tier code, with an optional reference.
 */
internal class RequestSubscriptionApproval(
    private val repository: DocumentSyncRepository,
    private val tierCode: String,
    private val reference: String?,
) {
    suspend operator fun invoke() {
        repository.api.post("/subscription-approvals", JSONObject().apply {
            put("tier_code", tierCode)
            // A missing or blank reference is sent as JSON null.
            put("reference", reference.takeUnless { it.isNullOrBlank() } ?: JSONObject.NULL)
        })
    }
}
