package app.preflight

import app.planner.model.PublicTier


/** The caps a file can hit, in the order the sheet's titles and bodies follow. */
enum class CapType { PAGES, SIZE, MIME, DOCS, STORAGE }

/** A file about to be uploaded: its name, type, size and (once read) page count. */
class PreflightRequest(val title: String?, val mime: String?, val sizeBytes: Long?, val pageCount: Int?)

sealed interface PreflightResult

object PreflightPassed : PreflightResult

/**
 * The file hits [capType]: it needs [actual] where the plan allows [limit]. Pages over the cap can
 * be split into [splitCount] parts; [suggestedTier] is a plan that would take the file.
 */
class PreflightBlocked(
    val capType: CapType,
    val actual: Long,
    val limit: Long,
    val canSplit: Boolean,
    val splitCount: Int,
    val suggestedTier: PublicTier?,
) : PreflightResult

/** The sheet's name for the blocked state. */
typealias DeleteContinuation = PreflightBlocked

/**
 * Checks [request] against [limits]: type first, then size, document count, storage and pages.
 * [tiers] (the public plans, when known) give the suggested upgrade.
 */
fun runPreflight(request: PreflightRequest, limits: SubscriptionLimits, tiers: List<*>): PreflightResult {
    val plans = tiers.filterIsInstance<PublicTier>()
    val mime = request.mime
    if (mime != null && limits.allowedMimes.isNotEmpty() && mime !in limits.allowedMimes) {
        return PreflightBlocked(CapType.MIME, 0, 0, false, 0, null)
    }
    val size = request.sizeBytes ?: 0L
    limits.maxUploadBytes?.let { if (size > it) return PreflightBlocked(CapType.SIZE, size, it, false, 0, null) }
    limits.docsLimit?.let { cap ->
        if (limits.docsUsed >= cap) {
            return PreflightBlocked(CapType.DOCS, limits.docsUsed.toLong(), cap.toLong(), false, 0, plans.firstOrNull(ThresholdPredicate(0, cap)))
        }
    }
    limits.storageBytesLimit?.let { if (limits.storageBytesUsed + size > it) return PreflightBlocked(CapType.STORAGE, limits.storageBytesUsed + size, it, false, 0, null) }
    val pages = request.pageCount
    val maxPages = limits.maxPagesDoc
    if (pages != null && maxPages != null && maxPages > 0 && pages > maxPages) {
        return PreflightBlocked(
            CapType.PAGES, pages.toLong(), maxPages.toLong(), canSplit = true,
            splitCount = (pages + maxPages - 1) / maxPages, suggestedTier = plans.firstOrNull(ThresholdPredicate(1, pages)),
        )
    }
    return PreflightPassed
}
