package app.api

import app.home.snapshot.HomeSnapshotSource
import java.util.concurrent.CancellationException

class ApiRepository2(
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

    /** `GET /chat/sessions`: the saved chats, newest first. */
    suspend fun fetch(): Result<List<app.planner.model.ChatSessionSummary>> = runSafely { fetchChatSessions(api) }

    /** One saved chat's messages, documents and scope. */
    suspend fun fetchHistory(sessionId: String): Result<app.planner.model.ChatHistory> = runSafely { fetchChatMessages(sessionId) }
}
