package app.ui.progress

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The one upload the app runs at a time: its file, bytes sent so far and the status line. */
data class ProgressState(
    val running: Boolean = false,
    val fileName: String? = null,
    val fileSize: Long = 0L,
    val sentBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val statusText: String? = null,
    val keepOpen: Boolean = false,
) {
    val active: Boolean get() = running
    val message: String? get() = statusText
}

/**
 * Holds the upload state and the scope uploads run in; the scope is the manager's own, so an
 * upload goes on when the screen that started it is gone.
 */
class ProgressManager(val scope: CoroutineScope) {
    val _uiState = MutableStateFlow(ProgressState())
    val mutableUiState: MutableStateFlow<ProgressState> get() = _uiState
    val uiStateFlow: StateFlow<ProgressState> get() = _uiState
    val stateFlow: StateFlow<ProgressState> get() = _uiState

    fun setStatusText(text: String?) = _uiState.update { it.copy(statusText = text) }

    /**
     * The library's poll says "documents" here when the documents it watched have finished
     * processing; a collector that lags behind never holds the event back from the others.
     */
    val documentEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    companion object {
        val lazyDefault: ProgressManager by lazy { ProgressManager(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)) }
    }
}

enum class LogLevel { Info, Success, Warn, Error }

/** One message shown to the user, numbered in the order it came. */
data class LogEntry(val id: Long, val text: String, val level: LogLevel)

/** The app's messages to the user (toasts and status lines); the newest is last. */
object AppLogger {
    @JvmField val counter = AtomicLong()
    val messages = MutableStateFlow<List<LogEntry>>(emptyList())

    @JvmStatic
    fun log(text: String, level: LogLevel) = messages.update { (it + LogEntry(counter.incrementAndGet(), text, level)).takeLast(20) }

    @JvmStatic
    fun record(text: String, level: LogLevel) = log(text, level)

    @JvmStatic
    fun addLog(text: String, level: LogLevel) = log(text, level)
}

/** What a staged upload's metadata file holds. */
data class UploadMeta(val id: String, val title: String?, val mime: String, val size: Long, val sha256: String)

/**
 * Runs one upload [task], reporting the bytes sent into [manager]; the outcome goes to
 * [onResult] and a failure's message (from [describe]) becomes the status line.
 */
class RunTaskCoroutine(
    private val task: suspend ((Any?) -> Any?) -> Result<Any?>,
    private val manager: ProgressManager,
    private val onResult: (Result<Any?>) -> Unit,
    private val name: String?,
    private val describe: (Any?) -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager._uiState.update { it.copy(keepOpen = true, statusText = null) }
        val result = try {
            task { progress ->
                (progress as? Pair<*, *>)?.let { (sent, total) ->
                    manager._uiState.update { it.copy(sentBytes = (sent as Number).toLong(), totalBytes = (total as Number).toLong()) }
                }
                Unit
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        val status = result.exceptionOrNull()?.let { describe(it) as? String } ?: name
        manager._uiState.update { ProgressState(statusText = status) }
        onResult(result)
    }
}
