package app.api

import java.util.concurrent.CancellationException

class ApiRepository(val client: ApiClient) : AnnotationQuery {
    suspend fun query(first: String, second: String): Result<Unit> = runCatchingSuspend {
    }

    suspend fun sync(events: ArrayList<String>): Result<Unit> = runCatchingSuspend {
    }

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
