package app.ui.progress

import java.util.concurrent.ConcurrentHashMap

/**
 * The summary and diagram jobs started in this process, by the generation screen's key
 * (`KIND:doc:from-to`), so that a screen opened again on the same document and pages takes up
 * the job it left running instead of starting another.
 */
class JobStore {
    /** A started job: its id at the backend and when it was started (wall-clock ms). */
    class Entry(val jobId: String, val startedAt: Long)

    private val entries = ConcurrentHashMap<String, Entry>()

    fun get(key: String): Entry? = entries[key]

    fun put(key: String, jobId: String, startedAt: Long) {
        entries[key] = Entry(jobId, startedAt)
    }

    fun remove(key: String) {
        entries.remove(key)
    }
}

/** The process-wide [JobStore]. */
object JobStoreHolder {
    val store: JobStore = JobStore()
}
