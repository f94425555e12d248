/*
 * Checks a PublicTier against limit: metric 0 requires toIntValue(maxDocs) strictly above limit,
 * and any other metric requires toIntValue(maxPagesDoc) at or above it; a null limit throws on
 * invoke.
 */
package app.preflight

import app.planner.model.PublicTier
import app.util.ComposeUtils

class ThresholdPredicate(
    private val metric: Int,
    private val limit: Int?
) : Function1<PublicTier, Boolean> {
    override fun invoke(tier: PublicTier): Boolean {
        val metric = metric
        val limit = limit
        val isGtCall = when (metric) {
            0 -> ComposeUtils.toIntValue(tier.maxDocs) > limit!!
            else -> ComposeUtils.toIntValue(tier.maxPagesDoc) >= limit!!
        }
        return isGtCall
    }
}
