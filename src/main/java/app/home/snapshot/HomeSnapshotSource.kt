package app.home.snapshot

/** A repository the home screen can read its last saved snapshot (profile, documents) from. */
interface HomeSnapshotSource {
    /** The snapshot saved for the signed-in account; null when there is none. */
    suspend fun loadHomeSnapshot(): HomeSnapshotData? = null
}
