// Stand-in for androidx.work's WorkManager: enqueued work runs for real on a background executor
// (after its initial delay); a retry runs again after its backoff with runAttemptCount one higher;
// WorkInfo tells each request's state and output; unique work follows its ExistingWorkPolicy.
package androidx.work

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

enum class BackoffPolicy { EXPONENTIAL, LINEAR }

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED }

enum class ExistingWorkPolicy { REPLACE, KEEP, APPEND, APPEND_OR_REPLACE }

class Constraints(val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED) {
    class Builder {
        private var networkType = NetworkType.NOT_REQUIRED
        fun setRequiredNetworkType(networkType: NetworkType) = apply { this.networkType = networkType }
        fun build() = Constraints(networkType)
    }

    companion object {
        @JvmField val NONE = Constraints()
    }
}

class WorkInfo(
    val id: UUID,
    val state: State,
    val tags: Set<String>,
    val outputData: Data,
    val runAttemptCount: Int,
) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }

    override fun toString() = "WorkInfo{id='$id', state=$state, outputData=$outputData, tags=$tags}"
}

abstract class WorkRequest internal constructor(
    val id: UUID,
    val workerClass: Class<out ListenableWorker>,
    val inputData: Data,
    val tags: Set<String>,
    val initialDelayMillis: Long,
    val backoffPolicy: BackoffPolicy,
    val backoffDelayMillis: Long,
    val constraints: Constraints,
) {
    val stringId: String get() = id.toString()

    abstract class Builder<B : Builder<B, W>, W : WorkRequest> internal constructor(
        internal val workerClass: Class<out ListenableWorker>,
    ) {
        internal var id: UUID = UUID.randomUUID()
        internal var inputData: Data = Data.EMPTY
        internal val tags = LinkedHashSet<String>().apply { add(workerClass.name) }
        internal var initialDelayMillis = 0L
        internal var backoffPolicy = BackoffPolicy.EXPONENTIAL
        internal var backoffDelayMillis = DEFAULT_BACKOFF_DELAY_MILLIS
        internal var constraints = Constraints.NONE

        @Suppress("UNCHECKED_CAST")
        private fun self() = this as B

        fun setInputData(inputData: Data): B = self().also { this.inputData = inputData }
        fun addTag(tag: String): B = self().also { tags.add(tag) }
        fun setId(id: UUID): B = self().also { this.id = id }
        fun setConstraints(constraints: Constraints): B = self().also { this.constraints = constraints }
        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): B = self().also { initialDelayMillis = timeUnit.toMillis(duration) }
        fun setBackoffCriteria(policy: BackoffPolicy, duration: Long, timeUnit: TimeUnit): B = self().also {
            backoffPolicy = policy
            backoffDelayMillis = maxOf(timeUnit.toMillis(duration), MIN_BACKOFF_MILLIS)
        }

        abstract fun build(): W
    }

    companion object {
        const val DEFAULT_BACKOFF_DELAY_MILLIS = 30_000L
        const val MIN_BACKOFF_MILLIS = 10_000L
        const val MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L
    }
}

class OneTimeWorkRequest private constructor(builder: Builder) : WorkRequest(
    builder.id, builder.workerClass, builder.inputData, builder.tags.toSet(), builder.initialDelayMillis,
    builder.backoffPolicy, builder.backoffDelayMillis, builder.constraints,
) {
    class Builder(workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(workerClass) {
        override fun build() = OneTimeWorkRequest(this)
    }

    companion object {
        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest = Builder(workerClass).build()
    }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)

class WorkManager private constructor(private val context: Context) {
    private class Entry(val request: WorkRequest, val uniqueName: String?) {
        @Volatile var state = WorkInfo.State.ENQUEUED
        @Volatile var output: Data = Data.EMPTY
        @Volatile var attempt = 0
        @Volatile var worker: ListenableWorker? = null
        fun info() = WorkInfo(request.id, state, request.tags, output, attempt)
    }

    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(2) { r ->
        Thread(r, "WorkManager").apply { isDaemon = true }
    }
    private val entries = ConcurrentHashMap<UUID, Entry>()
    private val unique = ConcurrentHashMap<String, MutableList<UUID>>()
    private val changes = MutableStateFlow(0L)

    private fun changed() {
        synchronized(changes) { changes.value = changes.value + 1 }
    }

    // Returns the manager itself here, as the other enqueue and cancel calls do, where the library
    // returns an Operation to await.
    fun enqueue(request: WorkRequest): WorkManager {
        start(Entry(request, null))
        return this
    }

    fun enqueue(requests: List<WorkRequest>): WorkManager {
        requests.forEach { enqueue(it) }
        return this
    }

    @Synchronized
    fun enqueueUniqueWork(uniqueWorkName: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest): WorkManager {
        val existing = unique[uniqueWorkName].orEmpty().mapNotNull { entries[it] }.filter { !it.state.isFinished }
        when {
            existing.isNotEmpty() && policy == ExistingWorkPolicy.KEEP -> return this
            existing.isNotEmpty() && policy == ExistingWorkPolicy.REPLACE -> existing.forEach { cancel(it) }
            else -> {}
        }
        // Only KEEP and REPLACE act on live work here; APPEND and APPEND_OR_REPLACE start the new
        // request at once beside it, where the library holds it BLOCKED until the existing work
        // finishes.
        unique.getOrPut(uniqueWorkName) { ArrayList() }.add(request.id)
        start(Entry(request, uniqueWorkName))
        return this
    }

    private fun start(entry: Entry) {
        entries[entry.request.id] = entry
        changed()
        // Only the initial delay gates the run here: the request's constraints, such as its
        // required network type, are never checked, while the library waits until they are met.
        executor.schedule({ run(entry) }, entry.request.initialDelayMillis, TimeUnit.MILLISECONDS)
    }

    private fun run(entry: Entry) {
        if (entry.state != WorkInfo.State.ENQUEUED) return
        entry.state = WorkInfo.State.RUNNING
        changed()
        val request = entry.request
        val params = WorkerParameters(request.id, request.inputData, request.tags, entry.attempt)
        val result = try {
            // Builds the worker by reflection from its (Context, WorkerParameters) constructor; a
            // WorkerFactory set in a Configuration is never consulted here, unlike the library.
            val worker = request.workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, params)
            entry.worker = worker
            worker.startWork()
        } catch (t: Throwable) {
            android.util.Log.e("WM-WorkerWrapper", "Work [ id=${request.id} ] failed because it threw an exception/error", t)
            ListenableWorker.Result.failure()
        } finally {
            entry.worker = null
        }
        if (entry.state == WorkInfo.State.CANCELLED) return
        when (result) {
            is ListenableWorker.Result.Retry -> {
                entry.attempt++
                entry.state = WorkInfo.State.ENQUEUED
                changed()
                executor.schedule({ run(entry) }, backoffDelay(request, entry.attempt), TimeUnit.MILLISECONDS)
            }
            is ListenableWorker.Result.Success -> {
                entry.output = result.outputData
                entry.state = WorkInfo.State.SUCCEEDED
                changed()
            }
            else -> {
                entry.output = result.outputData
                entry.state = WorkInfo.State.FAILED
                changed()
            }
        }
    }

    private fun backoffDelay(request: WorkRequest, attempt: Int): Long {
        val delay = if (request.backoffPolicy == BackoffPolicy.LINEAR) {
            request.backoffDelayMillis * attempt
        } else {
            request.backoffDelayMillis * (1L shl (attempt - 1).coerceAtMost(30))
        }
        return delay.coerceAtMost(WorkRequest.MAX_BACKOFF_MILLIS)
    }

    private fun cancel(entry: Entry) {
        if (entry.state.isFinished) return
        entry.state = WorkInfo.State.CANCELLED
        entry.worker?.stop()
        changed()
    }

    fun cancelWorkById(id: UUID): WorkManager {
        entries[id]?.let { cancel(it) }
        return this
    }

    fun cancelUniqueWork(uniqueWorkName: String): WorkManager {
        unique[uniqueWorkName].orEmpty().mapNotNull { entries[it] }.forEach { cancel(it) }
        return this
    }

    fun cancelAllWorkByTag(tag: String): WorkManager {
        entries.values.filter { tag in it.request.tags }.forEach { cancel(it) }
        return this
    }

    /** The current WorkInfo of a request, or null when it is unknown. */
    fun getWorkInfoById(id: UUID): WorkInfo? = entries[id]?.info()

    fun getWorkInfoByIdFlow(id: UUID): Flow<WorkInfo?> = changes.map { getWorkInfoById(id) }

    // Gives the list at once, where the library's getWorkInfosForUniqueWork, like getWorkInfoById
    // and getWorkInfosByTag, returns a ListenableFuture.
    fun getWorkInfosForUniqueWork(uniqueWorkName: String): List<WorkInfo> =
        unique[uniqueWorkName].orEmpty().mapNotNull { entries[it]?.info() }

    fun getWorkInfosForUniqueWorkFlow(uniqueWorkName: String): Flow<List<WorkInfo>> =
        changes.map { getWorkInfosForUniqueWork(uniqueWorkName) }

    fun getWorkInfosByTag(tag: String): List<WorkInfo> =
        entries.values.filter { tag in it.request.tags }.map { it.info() }

    companion object {
        @Volatile
        private var instance: WorkManager? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            val app = context.applicationContext ?: context
            // A new application (as each Robolectric test brings) gets a new WorkManager.
            instance?.takeIf { it.context === app } ?: WorkManager(app).also { instance = it }
        }
    }
}
