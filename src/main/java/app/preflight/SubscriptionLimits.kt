package app.preflight

/**
 * The account's plan limits and usage from `/me` (`usage`, with the subscription's tier); a null
 * limit means none. [NONE] until `/me` has been read with a usage block.
 */
data class SubscriptionLimits(
    val tierCode: String,
    val tierName: String,
    val maxPagesDoc: Int?,
    val docsLimit: Int?,
    val docsUsed: Int,
    val storageBytesLimit: Long?,
    val storageBytesUsed: Long,
    val maxUploadBytes: Long?,
    val allowedMimes: List<String>,
    val features: List<String>,
) : preflight.UsageLimits(tierName) {
    companion object {
        val NONE = SubscriptionLimits("", "", null, null, 0, null, 0L, null, emptyList(), emptyList())

        /** The state before `/me` was read. */
        val initial: SubscriptionLimits get() = NONE
    }
}

/** The limits the upload preflight checks against, under the name the repository's flow uses. */
typealias PreflightState = SubscriptionLimits
