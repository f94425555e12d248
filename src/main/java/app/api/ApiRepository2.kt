package app.api

import app.home.snapshot.HomeSnapshotSource
import java.util.concurrent.CancellationException

class ApiRepository(
    val api: SelviDorApi,
) : HomeSnapshotSource {
    /**
     * Failures become Result.failure, but cancellation is rethrown so cancelled callers do not get
     * a failure result.
     */
    suspend fun <T> runSafely(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun fetchForKey(key: String): Result<WorkspaceSnapshot> = runSafely {
        val data = fetchPlannerData(api.client, key)
        // Both fetches build the snapshot with generation 0.
        WorkspaceSnapshot(generation = 0L, data = data)
    }

    suspend fun fetchSnapshot(): Result<WorkspaceSnapshot> = runSafely {
        val data = fetchPlannerData(api.client)
        WorkspaceSnapshot(generation = 0L, data = data)
    }
}
