package app.annotation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.annotations.sync.AnnotationDao
import app.annotations.sync.AnnotationSyncer
import app.annotations.sync.BookmarkRepository
import app.home.snapshot.SnapshotRepository
import app.locale.LocaleManager
import app.pdf.model.PageSize
import app.reader.PdfDocument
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
    private val repository: SnapshotRepository,
    private val docId: String,
    private val annotationKey: String,
    /** Directory for downloaded books. */
    private val cacheDir: File?,
    cacheSource: AnnotationDao?,
    private val remoteSource: BookmarkRepository?,
    private val syncSource: AnnotationSyncer?,
    private val preferences: CursorStore?
) : ViewModel() {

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

    /** The open book. */
    private var renderer: PdfDocument? = null

    /** The running sync — replaced when a newer one starts. */
    private var syncJob: Job? = null

    /**
     * reload() runs here, before _recentQueries and hasRecentQueries below are initialised, so
     * nothing it calls may read them.
     */
    init {
        reload()
        if (cacheSource != null) {
            viewModelScope.launch {
                // Each emission from the cache replaces the whole map.
                cacheSource.observe(docId).collect { _items.value = it }
            }
        }
    }

    /** Recent searches, oldest first. */
    private val _recentQueries = MutableStateFlow<List<String>>(emptyList())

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
    private fun showError(resId: Int) {
        val context: Context? = LocaleManager.localizedContext ?: LocaleManager.appContext
        // Throws IllegalArgumentException if LocaleManager has neither context yet. The localized
        // context wins when both exist.
        requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
        _uiState.value = ViewerState(phase = ViewerPhase.FAILED, errorMessage = context.getString(resId))
    }

    /** Downloads [url] to the book's local file and returns it, or null on failure. */
    private fun downloadToFile(url: String, key: String): File? = runCatching {
        val file = documentFile(key)
        if (file.exists() && file.length() > 0L) {
            return@runCatching file
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 120000
        connection.inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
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
    private fun addRecentQuery(query: String) {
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

    override fun onCleared() {
        renderer?.close()
        renderer = null
        _selection.value = null
    }
}
