package app.annotation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvidor.app.R
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.annotations.sync.AnnotationSyncer.CursorStore
import app.feedback.ToastMessage
import app.home.snapshot.LocalStore
import app.navigation.AnnotationMapper
import app.pdf.model.AnnotationKind
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.pdf.model.Priority
import app.reader.Bookmark
import app.reader.InkAnnotation
import app.reader.PageBitmapCropper
import app.reader.PageSelection
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import app.annotations.sync.AnnotationDao
import app.annotations.sync.AnnotationSyncer
import app.annotations.sync.BookmarkRepository
import app.locale.LocaleManager
import app.pdf.model.PageSize
import app.reader.PdfDocument
import app.home.snapshot.SnapshotRepository
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the book and its annotations for the viewer.
 */
class AnnotationViewModel(
    internal val repository: SnapshotRepository,
    internal val docId: String,
    val annotationKey: String,
    /** Directory for downloaded books. */
    private val cacheDir: File?,
    cacheSource: AnnotationDao?,
    @JvmField internal val remoteSource: BookmarkRepository?,
    internal val syncSource: AnnotationSyncer?,
    private val preferences: CursorStore?,
    /** Finds the file for an output or a summary; null for a library document. */
    internal val resolver: ResolveFileCall? = null,
) : ViewModel() {

    /** The viewer as the nav graph builds it ([CacheInitializer]). */
    constructor(
        localStore: LocalStore,
        dao: AnnotationDao,
        repository: BookmarkRepository,
        artifactId: String,
        annotationKey: String,
        cacheDir: File?,
        syncer: AnnotationSyncer?,
        resolveCall: ResolveFileCall?,
    ) : this(resolveCall?.let { ResolvedDocuments(localStore, it) } ?: localStore, artifactId, annotationKey, cacheDir, dao, repository, syncer, null, resolveCall)

    private val _uiState = MutableStateFlow(ViewerState())
    val uiStateFlow: StateFlow<ViewerState> = _uiState.asStateFlow()

    private val _items = MutableStateFlow<Map<String, AnnotationItem>>(emptyMap())
    val itemsFlow: StateFlow<Map<String, AnnotationItem>> = _items.asStateFlow()

    val itemList: StateFlow<List<AnnotationItem>> = _items
        .map { it.values.toList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _rawPage = MutableStateFlow<PageSize?>(null)
    val rawPageFlow: StateFlow<PageSize?> = _rawPage.asStateFlow()

    /** Height-to-width ratio of each measured page. */
    private val pageRatios = LinkedHashMap<Int, Float>()

    private val _selection = MutableStateFlow<String?>(null)
    val selectionFlow: StateFlow<String?> = _selection.asStateFlow()

    /** The open book; its pages go to the reader's list ([thumbnails]) as it is set. */
    internal var renderer: PdfDocument? = null
        set(value) {
            field = value
            thumbnails.value = value?.let { PdfPageRenderer(this, it) }
        }

    /** The running sync — replaced when a newer one starts. */
    private var syncJob: Job? = null

    internal val uiState: MutableStateFlow<ViewerState> get() = _uiState

    /** Page measures of the open book, cleared when another one opens. */
    internal val items: MutableMap<Int, Float> get() = pageRatios

    /** The open book's pages, once it is READY. */
    internal val thumbnails = MutableStateFlow<PdfPageRenderer?>(null)
    val pageContent: StateFlow<PdfPageRenderer?> get() = thumbnails
    internal val thumbnailRenderer: StateFlow<PdfPageRenderer?> get() = thumbnails

    val documentId: String get() = docId

    /** The viewer's id in the names of its cached files: the document's id. */
    @JvmField
    val viewerId: String = docId
    val annotationDocumentId: String? get() = docId

    /** The local annotation store; null where annotations can't be saved (outputs, summaries). */
    val database: BookmarkRepository? get() = remoteSource

    /** Highlights, ink and notes by zero-based page index. */
    val annotations: StateFlow<Map<Int, List<AnnotationRecord>>> = _items
        .map { all -> all.values.filter { it.kind != AnnotationKind.BOOKMARK.code }.groupBy { it.pageNo - 1 } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Saved pages, in page order. */
    val bookmarks: StateFlow<List<Bookmark>> = _items
        .map { all ->
            all.values.filter { it.kind == AnnotationKind.BOOKMARK.code }.sortedBy { it.pageNo }
                .map { Bookmark(it.annotationId, it.pageNo, it.note.orEmpty(), it.priority ?: Priority.NORMAL, it.color) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The note just made from a selection, until its text is saved. */
    val rawPage = MutableStateFlow<AnnotationRecord?>(null)
    val pendingNote: StateFlow<AnnotationRecord?> get() = rawPage

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    /**
     * reload() runs here, before _recentQueries and hasRecentQueries below are initialised, so
     * nothing it calls may read them.
     */
    init {
        reload()
        if (cacheSource != null) {
            viewModelScope.launch {
                // Each emission from the cache replaces the whole map.
                cacheSource.observe(docId).collect { rows -> _items.value = rows.associate { it.id to AnnotationMapper.toRecord(it) } }
            }
        }
    }

    /** Recent searches, oldest first. */
    private val _recentQueries = MutableStateFlow<List<String>>(emptyList())

    val recentQueries: MutableStateFlow<List<String>> get() = _recentQueries

    val hasRecentQueries: StateFlow<Boolean> = _recentQueries
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /** Loads the book. */
    fun reload() {
        // Replaces any earlier page count or error message.
        _uiState.value = ViewerState(phase = ViewerPhase.LOADING)
        viewModelScope.launch {
            // Use the stored copy when there is one, otherwise download the book.
            val stored = documentFile(annotationKey)
            // A zero-length stored file counts as missing, so the book is downloaded again.
            val local = if (stored.exists() && stored.length() > 0L) {
                stored
            } else {
                val location = repository.documentUrl(docId)
                withContext(Dispatchers.IO) { downloadToFile(location, annotationKey) }
            }
            if (local == null) {
                showError(R.string.viewer_error_download)
                return@launch
            }
            val opened = try {
                PdfDocument.open(local)
            } catch (e: Exception) {
                showError(R.string.viewer_error_open)
                return@launch
            }
            renderer = opened
            // Measure each page so the reader knows how tall to make it.
            for (pageIndex in 0 until opened.pageCount) {
                measurePage(opened, pageIndex)
            }
            _uiState.value = ViewerState(phase = ViewerPhase.READY, pageCount = opened.pageCount)
        }
    }

    /** Returns the file for a stored book. */
    fun documentFile(key: String): File {
        val dir = File(cacheDir, "documents")
        dir.mkdirs()
        // Any character outside A-Z, a-z, 0-9, '.', '_' and '-' becomes '_', so "a/b c" becomes
        // "a_b_c". Distinct keys can therefore share one file.
        return File(dir, key.replace(Regex("[^A-Za-z0-9._-]"), "_"))
    }

    /** Removes an annotation. */
    fun deleteAnnotation(id: String) {
        // Without a remote source this does nothing, and no sync starts.
        val remote = remoteSource ?: return
        viewModelScope.launch {
            remote.delete(id)
            restartSync()
        }
    }

    /** Changes the colour of an annotation. */
    fun setAnnotationColor(id: String, color: String) {
        val remote = remoteSource ?: return
        viewModelScope.launch {
            remote.setColor(id, color)
            restartSync()
        }
    }

    /** Shows the failed state with the given message. */
    internal fun showError(resId: Int) {
        val context: Context? = LocaleManager.localizedContext ?: LocaleManager.appContext
        // Throws IllegalArgumentException if LocaleManager has neither context yet. The localized
        // context wins when both exist.
        requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
        _uiState.value = ViewerState(phase = ViewerPhase.FAILED, errorMessage = context.getString(resId))
    }

    /** Downloads [url] to the book's local file and returns it, or null on failure. */
    internal fun downloadToFile(url: String, key: String = annotationKey): File? = runCatching {
        val file = documentFile(key)
        if (file.exists() && file.length() > 0L) {
            return@runCatching file
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 120000
        val partial = File(file.path + ".part")
        connection.inputStream.use { input ->
            FileOutputStream(partial).use { output ->
                input.copyTo(output)
            }
        }
        check(partial.renameTo(file)) { "Could not move the downloaded book into place" }
        file
    }.getOrNull()

    /** Records a page's height-to-width ratio. */
    private suspend fun measurePage(document: PdfDocument, page: Int) {
        val size = runCatching { document.pageSize(page) }.getOrNull()
        // Pages with a failed or non-positive size get no ratio. An A4 page of 595 × 842 stores
        // about 1.415.
        if (size != null && size.width > 0f && size.height > 0f) {
            pageRatios[page] = size.height / size.width
        }
    }

    /** Remembers a query, keeping only the latest 40. */
    internal fun addRecentQuery(query: String) {
        // Duplicates are kept. With 40 entries, adding one drops the oldest.
        _recentQueries.value = (_recentQueries.value + query).takeLast(40)
    }

    /** Cancels any running sync and starts a new one. */
    private fun restartSync() {
        val syncer = syncSource ?: return
        // The previous sync is cancelled so only the one started by the latest edit runs to
        // completion.
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            syncer.sync()
        }
    }

    /**
     * Loads the document again (the error screen's retry) through [openDocument]: an output's or
     * summary's file, another type opened elsewhere, the title; a file that isn't a PDF fails.
     */
    fun load() {
        _uiState.value = ViewerState(phase = ViewerPhase.LOADING)
        viewModelScope.launch {
            try {
                openDocument()
            } catch (e: Exception) {
                showError(R.string.viewer_error_open)
            }
        }
    }

    /** Measures the pages from [pageNo] on. */
    internal suspend fun openPdf(document: PdfDocument, pageNo: Int) {
        for (pageIndex in pageNo until document.pageCount) {
            measurePage(document, pageIndex)
        }
    }

    /** Height-to-width ratio of a measured page, or null. */
    fun pageRatio(page: Int): Float? = pageRatios[page]

    /** Pushes this device's edits, then pulls the other devices' changes. */
    internal suspend fun syncAnnotations(syncer: AnnotationSyncer): Result<Int> {
        _isSaving.value = true
        try {
            return syncer.pullRemoteChanges()
        } finally {
            _isSaving.value = false
        }
    }

    /**
     * Pulls the annotations saved elsewhere when the pages show: this document's, then the other
     * devices' changes since the cursor; a failed sync shows a toast.
     */
    suspend fun loadAnnotations(context: Context, toastMessage: MutableState<ToastMessage?>) {
        val syncer = syncSource ?: return
        fetchByName(syncer, this)
        syncAnnotations(syncer).onFailure {
            toastMessage.value = ToastMessage(context.getString(R.string.doc_error_download))
        }
    }

    /** Saves now: pushes what is pending and pulls what changed. */
    fun saveNow() {
        val syncer = syncSource ?: return
        syncJob?.cancel()
        syncJob = viewModelScope.launch { syncAnnotations(syncer) }
    }

    /** Adds a highlight over a dragged rectangle (kind 1). */
    fun addHighlight(pageIndex: Int, rect: NormRect, color: String) = save {
        it.addBookmark(docId, pageIndex + 1, rect, color, AnnotationKind.HIGHLIGHT.code)
    }

    /** Adds an ink stroke (kind 3), kept as its points. */
    fun addInk(ink: InkAnnotation, color: String) = save {
        it.addBookmark(docId, ink.pageIndex + 1, ink.bounds, color, AnnotationKind.INK.code, inkGeometry = ink.points)
    }

    /** Adds a note on a selected region (kind 2) and opens it for its text. */
    fun addNote(selection: PageSelection, color: String, text: String? = null) = save {
        it.addBookmark(docId, selection.region.pageIndex + 1, selection.region.rect, color, AnnotationKind.NOTE.code, note = text)
            ?.also { note -> if (text == null) rawPage.value = note }
    }

    /** Sets a note's text, then syncs; the note is no longer the one waiting for its text. */
    fun editNote(id: String, text: String) {
        val remote = remoteSource ?: return
        if (rawPage.value?.annotationId == id) rawPage.value = null
        viewModelScope.launch { refreshAfterCall(remote, id, text, this@AnnotationViewModel) }
    }

    /** Saves a page (one-based), or takes the one already saved there, with a title and priority. */
    fun saveBookmark(page: Int, title: String, priority: Priority, color: String) {
        val remote = remoteSource ?: return
        viewModelScope.launch {
            FetchArtifactJob(remote, this@AnnotationViewModel, page, color)()
            remote.find(docId, page)?.let { applyEdit(remote, it.annotationId, title, priority, this@AnnotationViewModel) }
        }
    }

    /** Changes a saved page's title and priority. */
    fun updateBookmark(bookmark: Bookmark, title: String, priority: Priority) {
        val remote = remoteSource ?: return
        viewModelScope.launch { applyEdit(remote, bookmark.id, title, priority, this@AnnotationViewModel) }
    }

    /** Removes a saved page; a note waiting for its text with that id is dropped too. */
    fun removeBookmark(bookmark: Bookmark) {
        val remote = remoteSource ?: return
        viewModelScope.launch { ClearArtifactJob(remote, bookmark.id, this@AnnotationViewModel)() }
    }

    /** Changes an annotation's colour (its category). */
    fun changeColor(id: String, color: String) = setAnnotationColor(id, color)

    /** Removes every highlight, ink stroke and note of the document (saved pages stay). */
    fun clearAll() = save { repo ->
        annotations.value.values.flatten().forEach { repo.delete(it.annotationId) }
    }

    /** The selected region of its page as a picture (for the ask sheet). */
    suspend fun renderSelection(selection: PageSelection): Bitmap? {
        val out = mutableStateOf<Bitmap?>(null)
        PageBitmapCropper({ width -> loadPageBitmap(width, selection) }, selection.region.rect, out)
            .invoke(viewModelScope)
        return out.value
    }

    /** Runs a store write, then starts a sync. */
    private fun save(block: suspend (BookmarkRepository) -> Unit) {
        val remote = remoteSource ?: return
        viewModelScope.launch {
            block(remote)
            restartSync()
        }
    }

    /** Starts a sync after an edit made elsewhere (saved pages, the bookmark sheet). */
    fun resync() = restartSync()

    companion object {
        @JvmStatic
        fun resync(holder: AnnotationViewModel) = holder.restartSync()

        @JvmStatic
        fun addRecentQuery(holder: AnnotationViewModel, id: String) = holder.addRecentQuery(id)

        /** Downloads [url] to the book's local file named [key] (null on failure). */
        @JvmStatic
        fun downloadToFile(holder: AnnotationViewModel, url: String, key: String): java.io.File? = holder.downloadToFile(url, key)
    }

    override fun onCleared() {
        renderer?.close()
        renderer = null
        _selection.value = null
    }

    /** Shows the document's annotation rows as read from the cache (each read replaces the whole map). */
    internal fun showRows(rows: List<app.annotations.sync.AnnotationEntity>) {
        _items.value = rows.associate { it.id to AnnotationMapper.toRecord(it) }
    }
}
