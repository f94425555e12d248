// Stand-in for androidx.work's workers: ListenableWorker with its Result (success, failure, retry),
// Worker (blocking doWork) and CoroutineWorker (suspending doWork), and WorkerParameters.
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking
import java.util.UUID

class WorkerParameters(
    val id: UUID,
    val inputData: Data,
    val tags: Set<String>,
    val runAttemptCount: Int,
)

abstract class ListenableWorker(appContext: Context, private val workerParams: WorkerParameters) {
    val applicationContext: Context = appContext.applicationContext ?: appContext
    val id: UUID get() = workerParams.id
    val inputData: Data get() = workerParams.inputData
    val tags: Set<String> get() = workerParams.tags
    val runAttemptCount: Int get() = workerParams.runAttemptCount

    @Volatile
    var isStopped: Boolean = false
        private set

    /** Runs the work on the calling (background) thread and returns its result. */
    abstract fun startWork(): Result

    open fun onStopped() {}

    internal fun stop() {
        isStopped = true
        onStopped()
    }

    abstract class Result internal constructor() {
        abstract val outputData: Data

        class Success(override val outputData: Data = Data.EMPTY) : Result() {
            override fun toString() = "Success {mOutputData=$outputData}"
        }

        class Failure(override val outputData: Data = Data.EMPTY) : Result() {
            override fun toString() = "Failure {mOutputData=$outputData}"
        }

        class Retry : Result() {
            override val outputData: Data get() = Data.EMPTY
            override fun toString() = "Retry"
        }

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun success(outputData: Data): Result = Success(outputData)
            @JvmStatic fun failure(): Result = Failure()
            @JvmStatic fun failure(outputData: Data): Result = Failure(outputData)
            @JvmStatic fun retry(): Result = Retry()
        }
    }
}

abstract class Worker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    abstract fun doWork(): Result

    final override fun startWork(): Result = doWork()
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    /**
     * Runs doWork blocking on the calling executor thread, where the library launches it on
     * Dispatchers.Default and cancels that coroutine when the work stops; here a stop only sets
     * isStopped and calls onStopped.
     */
    final override fun startWork(): Result = runBlocking { doWork() }
}
