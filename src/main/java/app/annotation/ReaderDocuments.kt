package app.annotation

import app.api.DocumentSyncRepository
import app.api.loadPlanItems
import app.home.snapshot.SnapshotRepository
import app.planner.model.LibraryDocument

/** The library's documents through the document repository: the list and the download URL. */
class ReaderDocuments(private val documents: DocumentSyncRepository) : SnapshotRepository {
    override suspend fun fetchDocuments(): Result<List<LibraryDocument>> =
        runCatching { loadPlanItems(documents, false) }

    override suspend fun getUrl(docId: String): Result<String> =
        documents.loadDocumentUrl(docId).map { it as String }
}

/** An output's or a summary's file as the reader's document source: its URL comes from [resolver]. */
class ResolvedDocuments(documents: SnapshotRepository, private val resolver: ResolveFileCall) : SnapshotRepository by documents {
    override suspend fun getUrl(docId: String): Result<String> =
        resolver()?.let { Result.success(it.url) } ?: Result.failure(IllegalStateException("no file for $docId"))

    // Delegation would hand this on to [documents], past the getUrl above.
    override suspend fun documentUrl(docId: String): String = getUrl(docId).getOrDefault("")
}

/** A viewer state; unnamed fields take the defaults of the Java constructor's mask. */
fun ViewerState(
    phase: ViewerPhase = ViewerPhase.LOADING,
    title: String? = null,
    pageCount: Int = 0,
    url: String? = null,
    mime: String = "application/pdf",
    error: String? = null,
    errorMessage: String? = null,
): ViewerState = ViewerState(phase, title, pageCount, url, mime, error ?: errorMessage, 0)

val ViewerState.status: ViewerPhase get() = phase
val ViewerState.totalPages: Int get() = pageCount
/** The document's address (opened by another app when the reader can't show it). */
val ViewerState.filePath: String? get() = url

/** The opened document as the external-viewer step reads it: its address, type and name. */
val AnnotationViewModel.assets: kotlinx.coroutines.flow.StateFlow<ViewerState> get() = uiStateFlow
val ViewerState.file: String? get() = url
val ViewerState.extension: String get() = mime ?: ""
val ViewerState.name: String? get() = title

/** Downloads the document at [path] into the app's cache as [name] ([LoadDocumentAction]); null when that fails. */
@Suppress("UNCHECKED_CAST")
fun ViewerFileTask(viewModel: AnnotationViewModel, path: String, name: String): suspend kotlinx.coroutines.CoroutineScope.() -> java.io.File? =
    LoadDocumentAction(viewModel, path, name, null) as suspend kotlinx.coroutines.CoroutineScope.() -> java.io.File?
