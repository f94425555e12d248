package app.update

/**
 * Re-fetches the version manifest and parses it into update info. A failed fetch
 * yields null, so the caller falls back to the original entry.
 */
internal suspend fun fetchVersionString(): PlanSection? {
    val refreshedBody = runCatching {
        UpdateController.api.getText(
            "/app/version?platform=android&current_code=33",
        )
    }.getOrNull()
    // Only the fetch is guarded. An exception from parseUpdateInfo reaches the caller.
    return refreshedBody?.let { it.parseUpdateInfo() }
}
