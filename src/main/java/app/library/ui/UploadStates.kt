package app.library.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.auth.AuthStore
import app.planner.model.FileBlob
import app.planner.model.LibraryDocument
import app.preflight.PreflightBlocked
import app.ui.progress.AppLogger
import app.ui.progress.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/** The library's document list: Loading, Empty (signed out), NoItems, Content(documents) or Error. */
interface AnnotationRepository {
    companion object {
        val Loading: AnnotationRepository get() = app.library.ui.Loading.INSTANCE
        val Empty: AnnotationRepository get() = app.library.ui.Empty.INSTANCE
        val Idle: AnnotationRepository get() = app.library.ui.Idle.INSTANCE
        /** Signed in, with no documents yet. */
        val NoItems: AnnotationRepository get() = app.library.ui.Idle.INSTANCE
        fun Content(items: List<LibraryDocument>): AnnotationRepository = app.library.ui.Content(items)
        fun Error(message: String): AnnotationRepository = app.library.ui.Error(message)
    }
}

typealias UploadState = AnnotationRepository

/** The list state with documents. */
typealias Loaded = Content

/** A token pasted into the library's sign-in card; it becomes the bearer token. */
var activeToken: String?
    get() = AuthStore.token
    set(value) { app.api.bearerToken = value?.takeIf { it.isNotBlank() } }

/** Loads the documents into the list state: NoItems, Content or, on failure, Error. */
class LoadDocumentsCoroutine(private val viewModel: UploadViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.listDocuments(true)
        result.onSuccess { items ->
            viewModel.mutableState.value = if (items.isEmpty()) UploadState.NoItems else UploadState.Content(items)
            if (items.any { it.state == 1 || it.state == 2 || it.state == 5 }) UploadPollCoroutine(viewModel)(scope)
        }
        result.exceptionOrNull()?.let { viewModel.mutableState.value = UploadState.Error(WorkspaceCallback(8, viewModel)(it) as String) }
    }
}

/** Follows the upload: when one ends, the list is loaded again ([collectStateCoroutine]). */
class CollectStateCoroutine(private val viewModel: UploadViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = collectStateCoroutine(viewModel)
}

/** The library's documents, freshly fetched. */
suspend fun app.api.DocumentSyncRepository.listDocuments(): Result<List<com.selvidor.app.data.model.DocumentDto>> =
    try { Result.success(app.api.loadPlanItems(this, true)) } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { Result.failure(e) }

/** Fetches the plan's upload limits, so the preflight checks have them. */
class RefreshCoroutine(private val viewModel: UploadViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.refreshLimits()
    }
}

/** Drops a file left waiting in the preflight sheet once an upload starts. */
class ClearDraftCoroutine(private val viewModel: UploadViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.manager.stateFlow.collect { if (it.running) viewModel.pendingFile.value = null }
    }
}

/** A file stopped by the preflight check: why, its name and (when read) its bytes. */
class StateToggle(val preflight: PreflightBlocked, val title: String, val document: FileBlob?)

/** Where a picked file goes: messages to the user, and the upload. */
class DocumentUploadController(private val viewModel: UploadViewModel) {
    val messages = UploadMessages()

    fun upload(file: FileBlob) = viewModel.stageAndUpload(file)
}

class UploadMessages {
    fun show(text: String) = AppLogger.log(text, LogLevel.Warn)
}

/** What can be read of a picked file without loading it. */
class DocumentInfo(val title: String?, val detectedFeature: String?, val extractedChars: Long?)

val FileBlob.title: String? get() = name
val FileBlob.detectedFeature: String? get() = mimeType
val FileBlob.extractedChars: Long get() = sizeBytes
val FileBlob.type: String? get() = mimeType
val FileBlob.bytes: ByteArray? get() = data

/** Name, type and size of [uri] from the content resolver; null when it can't be read. */
fun readDocumentInfo(context: Context, uri: Uri): DocumentInfo? = runCatching {
    val resolver = context.contentResolver
    var name: String? = null
    var size: Long? = null
    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
        if (c.moveToFirst()) {
            c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = c.getString(it) }
            c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !c.isNull(it) }?.let { size = c.getLong(it) }
        }
    }
    DocumentInfo(name, resolver.getType(uri), size)
}.getOrNull()

/** The picked file's bytes as an upload, or null when its type isn't taken or it can't be read. */
@Suppress("UNCHECKED_CAST")
fun loadDocument(context: Context, uri: Uri): FileBlob? = DocumentLoader(context, uri, null).i(Unit) as FileBlob?

/** Pages of a PDF or slides of a PPTX, when they can be counted. */
fun probePageCount(context: Context, uri: Uri, file: FileBlob): Int? = PageCountProbe(context, uri, file, null).i(Unit) as Int?
