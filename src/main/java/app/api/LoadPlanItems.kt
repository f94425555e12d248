/*
 * Returns parsed plan documents from a cache on the repository, refetching when forced or once the
 * cache is eight seconds old.
 */
package app.api

suspend fun loadPlanItems(planner: DocumentSyncRepository, forceRefresh: Boolean): List<DocumentDto> {
    if (!forceRefresh) {
        val cached = planner.cachedDocuments
        // Fetched at 10_000 with a clock now at 17_999, the age is 7_999, so the cache is reused.
        if (cached != null && planner.clock() - planner.lastDocumentsFetchMillis < 8_000L) return cached
    }
    val raw = planner.fetchDocumentsSource()
    planner.fetchUserData(SnapshotWriter(0, raw))
    val parsed = ContentScreens.parsePlanItems(raw)
    planner.cachedDocuments = parsed
    planner.lastDocumentsFetchMillis = planner.clock()
    return parsed
}
