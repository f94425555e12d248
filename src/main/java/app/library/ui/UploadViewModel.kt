/*
 * Backs the upload screen. It exposes a document-list state and several flows derived from the
 * shared progress manager's UI state, and it starts uploads. On creation it loads the documents
 * and launches three coroutines in viewModelScope. stageAndUpload first tries to write the file
 * and a JSON metadata file to disk under a random id. It then starts the upload in the manager's
 * scope, but only when no upload is already running.
 */
package app.library.ui

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthStore
import app.home.snapshot.SnapshotSource
import app.planner.model.FileBlob
import app.challenge.DocsUploadCallbacks
import app.ui.progress.AppLogger
import app.ui.progress.LogLevel
import app.ui.progress.ProgressManager
import app.ui.progress.ProgressState
import app.ui.progress.RunTaskCoroutine
import com.selvidor.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import locale.LocaleManager
import org.json.JSONObject
import storage.ContentScreens
import java.util.UUID

class UploadViewModel(
    internal val repository: SnapshotSource,
    private val context: Context?
) : ViewModel() {

    /**
     * Written by refresh and UploadPollCoroutine, and exposed read-only to the UI through state.
     */
    internal val mutableState = MutableStateFlow<UploadState>(UploadState.Loading)
    val state: StateFlow<UploadState> = mutableState.asStateFlow()

    /**
     * The running flag in its UI state is what stageAndUpload checks to allow only one upload at a
     * time.
     */
    internal val manager = ProgressManager.lazyDefault

    /** The application context, for staging uploads and handing them to the background worker. */
    val appContext: Context? get() = context
    /**
     * These derived flows stay active only while collected, and they keep running for 5,000 ms
     * after the last subscriber leaves.
     */
    val uploadState = manager.uiStateFlow.map { it.running }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), manager.uiStateFlow.value.running)
    /**
     * Emits the status text while an upload runs, and null otherwise.
     */
    val progressState = manager.uiStateFlow.map { if (it.running) it.statusText else null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), manager.uiStateFlow.value.statusText)
    val handoffState = manager.uiStateFlow
        .map { it.fileName }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Internal so that code in the same module can set it, while the UI reads pendingFileState.
     */
    internal val pendingFile = MutableStateFlow<FileBlob?>(null)
    val pendingFileState: StateFlow<FileBlob?> = pendingFile.asStateFlow()
    val keepOpenState = manager.uiStateFlow.map { it.keepOpen }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Only cancelled here, in onCleared.
     */
    internal var job: Job? = null

    init {
        // Runs before the coroutines launch, so state is already Empty or Loading by the time they
        // start.
        refresh()
        viewModelScope.launch { CollectStateCoroutine(viewModel = this@UploadViewModel)(this) }
        viewModelScope.launch { RefreshCoroutine(viewModel = this@UploadViewModel)(this) }
        viewModelScope.launch { ClearDraftCoroutine(viewModel = this@UploadViewModel)(this) }
    }

    override fun onCleared() {
        // Only job is cancelled explicitly; the coroutines started in viewModelScope end when that
        // scope ends.
        job?.cancel()
    }

    fun refresh() {
        // Without a token nothing is fetched and the screen shows Empty.
        if (AuthStore.token.isNullOrBlank()) {
            mutableState.value = UploadState.Empty
            return
        }
        mutableState.value = UploadState.Loading
        viewModelScope.launch { LoadDocumentsCoroutine(this@UploadViewModel)(this) }
    }

    fun stageAndUpload(item: FileBlob) {
        val localeContext = LocaleManager.localizedContext ?: LocaleManager.appContext
        // Throws IllegalArgumentException when neither context is set, before anything is staged
        // or logged.
        requireNotNull(localeContext) { "LocaleManager.init() must run before string() is used" }
        AppLogger.log(localeContext.getString(R.string.docs_upload_keep_open_hint), LogLevel.Info)
        // Stage the file and its metadata on disk so the upload can be handed off.
        val handoffId = context?.let { ctx ->
            runCatching {
                // One UUID names both the blob file and the meta file, which keeps the two files
                // of one staging paired.
                val id = UUID.randomUUID().toString()
                val btmp = ContentScreens.blobFile(ctx, id)
                btmp.writeBytes(item.data)
                val meta = ContentScreens.metaFile(ctx, id)
                val json = JSONObject().apply {
                    put("id", id)
                    put(
                        "title",
                        item.name ?: JSONObject.NULL
                    )
                    put("mime", item.mimeType)
                    put("size_bytes", item.sizeBytes)
                    put("sha256", item.sha256)
                }
                // The metadata is written after the blob, so a meta file exists only if its blob
                // was written.
                meta.writeBytes(json.toString().toByteArray())
                id
            }.onFailure {
                Log.w(
                    "UploadHandoff",
                    "staging failed",
                    it
                )
            }.getOrNull()
        }
        val name = item.name
        val size = item.sizeBytes
        val task = UploadStagingCoroutine(this, item)
        val workspaceCallback = WorkspaceCallback(8, this)
        val docsCallbacks = DocsUploadCallbacks(
            viewModel = this,
            handoffId = handoffId
        )
        // If an upload is already running, any staged files are deleted and this call does
        // nothing more.
        val uiState = manager.mutableUiState
        // Only one upload runs at a time.
        if (!uiState.value.running) {
            // Marks the upload as running before launching it, so a second call right after this
            // one takes the delete branch instead.
            uiState.value = ProgressState(running = true, fileName = name, fileSize = size)
            // Launched in the manager's scope rather than viewModelScope.
            manager.scope.launch {
                RunTaskCoroutine(task, manager, docsCallbacks, name, workspaceCallback)(this)
            }
        } else if (handoffId != null && context != null) {
            ContentScreens.blobFile(context, handoffId).delete()
            ContentScreens.metaFile(context, handoffId).delete()
        }
    }
}
