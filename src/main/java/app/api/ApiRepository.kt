package app.api

import app.pdf.model.AnnotationRecord
import java.util.concurrent.CancellationException

class ApiRepository(val client: ApiClient) : AnnotationQuery {
    suspend fun query(first: String, second: String): Result<Unit> = runCatchingSuspend {
    }

    suspend fun sync(events: ArrayList<String>): Result<Unit> = runCatchingSuspend {
    }

    /** One page of annotations changed after [cursor] (GET /annotations). */
    override suspend fun fetchPage(documentId: String?, cursor: String?): Result<AnnotationPage> =
        runCatchingSuspend { AnnotationsFetcher(this, documentId, cursor).invokeSuspend() }

    /** Sends local edits (POST /annotations) and returns what the server applied or superseded. */
    override suspend fun pushChanges(records: List<AnnotationRecord>): Result<PushOutcome> =
        runCatchingSuspend { SyncAnnotationsCall(this, records)() }

    // Wraps the block in a Result, but lets coroutine cancellation propagate.
    suspend fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only Exception is caught; Errors such as OutOfMemoryError still propagate.
            Result.failure(e)
        }
}
