package app.api

import app.planner.model.StudyProfile
import app.preflight.SubscriptionLimits
import app.screens.ContentScreens
import app.json.optStringOrNull
import com.selvidor.app.feature.planner.getOptionalLong
import com.selvidor.app.feature.planner.getStringList
import com.selvidor.app.feature.planner.optIntOrNull
import org.json.JSONObject

/**
 * Fetches `/me` and parses the same body several ways: the subscription is
 * applied, the subscription limits are published, the user data is written,
 * and the parsed profile is returned and cached.
 */
suspend fun DocumentSyncRepository.fetchMe(): StudyProfile {
    // A profile fetched less than a minute ago is returned without a request.
    val cached = cachedProfile
    // The first call always fetches, because the cache starts empty.
    if (cached != null && clock() - lastProfileFetchMillis < 60_000L) return cached
    val body = fetchMeSource()
    // This parse sits outside the try below, so a body that is not JSON fails the whole call
    // before any limits are published.
    applySubscription(JSONObject(body))
    // Limits come from the `usage` block; without it, or on a parse error, NONE is published.
    subscriptionState.value = try {
        val o = JSONObject(body)
        val usage = o.optJSONObject("usage")
        val sub = o.optJSONObject("subscription")
        if (usage == null) {
            SubscriptionLimits.NONE
        } else {
            // Without a subscription block, tier code and name become empty strings; missing usage
            // counters default to 0, while missing limits stay null.
            SubscriptionLimits(
                sub?.optStringOrNull("tier_code") ?: "",
                sub?.optStringOrNull("tier_name") ?: "",
                usage.optIntOrNull("max_pages_doc"),
                usage.optIntOrNull("docs_limit"),
                usage.optIntOrNull("docs_used") ?: 0,
                usage.getOptionalLong("storage_bytes_limit"),
                usage.getOptionalLong("storage_bytes_used") ?: 0L,
                usage.getOptionalLong("max_upload_bytes"),
                usage.getStringList("allowed_mimes"),
                usage.getStringList("features"),
            )
        }
    } catch (e: Exception) {
        SubscriptionLimits.NONE
    }
    fetchUserData(SnapshotWriter(1, body))
    return ContentScreens.parseProfile(body).also {
        // The cache is written only after parsing succeeds, so a failed parse keeps the old
        // profile and timestamp.
        cachedProfile = it
        // The minute counts from the end of this fetch, not its start.
        lastProfileFetchMillis = clock()
    }
}
