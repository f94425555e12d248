package app.navigation

import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.callComposable
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.annotation.AnnotationViewModel
import app.annotation.CacheInitializer
import app.annotation.DocViewerContent
import app.annotation.ReaderDocuments
import app.annotation.ResultSource
import app.annotations.sync.AnnotationEntity
import app.annotations.sync.AnnotationSyncPrefs
import app.annotations.sync.AnnotationSyncer
import app.api.DocumentSyncRepository
import app.api.RemoteSource
import app.planner.model.PageScope
import app.reader.AnnotationTool
import app.reader.LocalReaderPalette
import app.reader.ReaderMode
import app.ui.progress.LocalConfig
import com.selvidor.app.R
import com.selvidor.app.data.local.SelviDorDatabase
import app.pdf.model.AnnotationKind
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.pdf.model.Priority

/**
 * The reader's entry points for the nav graph (the document reader, the output and summary
 * viewers, the saved pages) and the mapping between annotation rows and records.
 */
object AnnotationMapper {
    /** The saved pages (destination 22). */
    const val SAVED_PAGES_ROUTE = "saved_pages"

    /** The view model's scope (androidx viewModelScope), for decompiled callers. */
    @JvmStatic
    fun viewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    /**
     * The reader: a library document ([enableArtifacts] false: annotations can be made and are
     * synced) or an agent output / a summary ([enableArtifacts] true, [message] tells which; only
     * read). [initialPage] and the range [pageFrom]..[pageTo] are one-based; [onChatWithRange] opens
     * the chat on a page with a question; [onOpenSavedPages] opens the saved pages.
     */
    @Composable
    @JvmStatic
    fun annotate(
        docId: String,
        onBack: () -> Any?,
        initialPage: Int?,
        enableArtifacts: Boolean,
        message: ResultSource?,
        annotationLabel: String?,
        onChatWithRange: ((String, Any?, Any?) -> Unit)?,
        pageFrom: Int?,
        pageTo: Int?,
        onSummarizeRange: Any?,
        onOpenSavedPages: (() -> Unit)? = LocalNavController.current?.let { nc -> { nc.navigate(SAVED_PAGES_ROUTE) } },
    ) {
        val context = LocalContext.current
        val remote = LocalConfig.LocalRemoteSource.current as RemoteSource
        val documents = LocalConfig.LocalSyncSnapshot.current as DocumentSyncRepository
        val mode = message ?: ResultSource.AGENT_OUTPUT
        // Outputs come from the workspace API, summaries from the generation API.
        val outputs = LocalConfig.LocalClassRegistry.current ?: Unit
        val summaries = LocalConfig.LocalDiagramRepository.current ?: Unit
        val viewModel: AnnotationViewModel = viewModel(key = "reader:$mode:$enableArtifacts:$docId") {
            CacheInitializer(
                context, enableArtifacts, docId, remote, ReaderDocuments(documents), context.cacheDir, mode,
                outputs, summaries, annotationLabel.orEmpty(),
            ).invoke(this)
        }
        val prefs = remember { context.getSharedPreferences("reader_prefs", Context.MODE_PRIVATE) }
        val readerMode = remember {
            mutableStateOf(ReaderMode.entries.firstOrNull { it.key == prefs.getString("theme", null) } ?: ReaderMode.BOOK)
        }
        // The range arrives one-based; the list counts pages from 0.
        val range = remember(pageFrom, pageTo) {
            mutableStateOf(if (pageFrom != null && pageTo != null && pageFrom >= 1 && pageTo >= pageFrom) (pageFrom - 1)..(pageTo - 1) else null)
        }
        val pageRange = range.value
        val pageOffset = pageRange?.first ?: 0
        val listState = rememberLazyListState()
        val currentPage = remember(pageOffset) { derivedStateOf { listState.firstVisibleItemIndex + 1 + pageOffset } }
        val lastReadPage = remember(docId) { context.getSharedPreferences("reader_progress", Context.MODE_PRIVATE).getInt("page:$docId", 1) }
        val showResume = remember(docId) { mutableStateOf(lastReadPage > 1) }
        val docState = viewModel.uiStateFlow.collectAsState()
        // The furthest page reached is kept (reader_progress), once the document is READY.
        LaunchedEffect(docId, currentPage.value, docState.value.phase, block = app.annotation.SaveProgressAction(
            context.applicationContext, docId, docState, currentPage, null,
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        val onAsk: (String, Int, String) -> Unit = { doc, page, prompt -> onChatWithRange?.invoke(doc, PageScope(page, page), prompt) }
        CompositionLocalProvider(LocalReaderPalette provides readerMode.value.palette) {
            Column {
                if (onOpenSavedPages != null && !enableArtifacts) {
                    TextButton(onClick = onOpenSavedPages) { Text(stringResource(R.string.reader_saved_pages_title)) }
                }
                // The ribbons' hint, until it is dismissed once.
                val ribbonMark = remember(docId) { mutableStateOf<Any?>(null) }
                LaunchedEffect(docId, block = app.annotation.CoachMarkAction(viewModel, context, ribbonMark, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val mark = ribbonMark.value as? y5.CoachMarkId
                if (mark != null && !enableArtifacts) app.reader.RibbonsCoachMark(mark, app.annotation.PreferenceWriter(context, ribbonMark, 0))
                DocViewerContent(
                    palette = readerMode.value.palette,
                    showClearConfirm = remember { mutableStateOf(false) },
                    pageRange = pageRange,
                    pageOffset = pageOffset,
                    onBack = { onBack() },
                    isSelectable = !enableArtifacts,
                    viewModel = viewModel,
                    docId = docId,
                    selectedTool = remember { mutableStateOf(AnnotationTool.NONE) },
                    selectedColor = remember { mutableStateOf("yellow") },
                    isFullscreen = false,
                    onExitRange = { range.value = null },
                    initialPage = initialPage,
                    lastReadPage = lastReadPage,
                    showResumePrompt = showResume,
                    docState = docState,
                    currentPage = currentPage,
                    readerMode = readerMode,
                    context = context,
                    scope = rememberCoroutineScope(),
                    listState = listState,
                    selectedBookmark = remember { mutableStateOf(null) },
                    pendingTarget = remember { mutableStateOf(null) },
                    editingNote = remember { mutableStateOf(null) },
                    deletingNote = remember { mutableStateOf(null) },
                    selection = remember { mutableStateOf(null) },
                    selectionMenuExpanded = remember { mutableStateOf(false) },
                    askSelection = remember { mutableStateOf(null) },
                    onAskAboutSelection = onAsk,
                )
            }
        }
    }

    /**
     * The saved pages of every document, by document with their count; the other devices' are
     * pulled first. A tap on one opens the reader there ([onOpen] gets the document and the page).
     */
    @Composable
    @JvmStatic
    fun annotationScreen(onOpen: (String, Int) -> Unit) {
        val context = LocalContext.current
        val remote = LocalConfig.LocalRemoteSource.current as RemoteSource
        val documents = LocalConfig.LocalSyncSnapshot.current as DocumentSyncRepository
        val dao = remember { SelviDorDatabase.getDatabase(context).annotationDao() }
        val titles = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
        LaunchedEffect(Unit) {
            AnnotationSyncer(dao, remote, AnnotationSyncPrefs(context)).pullRemoteChanges()
            titles.value = ReaderDocuments(documents).fetchDocuments().getOrNull().orEmpty().associate { it.id to it.title }
        }
        val counts = dao.bookmarkCounts().collectAsState(emptyList())
        Column {
            Text(stringResource(R.string.reader_saved_pages_title))
            if (counts.value.isEmpty()) Text(stringResource(R.string.reader_saved_pages_empty))
            LazyColumn {
                counts.value.forEach { count ->
                    item(key = count.documentId) {
                        val title = titles.value[count.documentId] ?: count.documentId
                        Text(title)
                        Text(stringResource(R.string.reader_saved_pages_count, count.count.toString()))
                        val rows = remember(count.documentId) { dao.observeBookmarks(count.documentId) }.collectAsState(emptyList())
                        rows.value.forEach { row ->
                            val label = stringResource(R.string.reader_page_label, row.pageNo.toString()) +
                                (row.note?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: "")
                            Text(label, Modifier.clickable { onOpen(row.documentId, row.pageNo) })
                        }
                    }
                }
            }
        }
    }

    /** The viewer state a layout state holds (its page count is the document's). */
    @JvmStatic
    fun rendererFor(layoutState: androidx.compose.runtime.State<Any?>): app.annotation.ViewerState =
        layoutState.value as? app.annotation.ViewerState ?: app.annotation.ViewerState()

    /** A stored row as a record. */
    @JvmStatic
    fun toRecord(entity: AnnotationEntity): AnnotationRecord = AnnotationRecord(
        entity.id, entity.documentId, entity.pageNo, NormRect(entity.rectX, entity.rectY, entity.rectW, entity.rectH),
        entity.paragraphIdx, entity.charStart, entity.charEnd, entity.color,
        AnnotationKind.entries.firstOrNull { it.label == entity.kind }?.code ?: AnnotationKind.HIGHLIGHT.code,
        entity.note, Priority.entries.firstOrNull { it.label == entity.priority }, entity.strokePoints,
        entity.updatedAt, entity.deletedAt, entity.deviceId,
    )

    /** The same mapping, as the session flows name it. */
    @JvmStatic
    fun toAnnotation(entity: AnnotationEntity): AnnotationRecord = toRecord(entity)

    /**
     * A record as a row. A full-payload write is a local edit: the row waits to be pushed.
     */
    @JvmStatic
    fun toEntity(record: AnnotationRecord, isFullPayloadWrite: Boolean): AnnotationEntity = AnnotationEntity(
        record.annotationId, record.documentId, record.pageNo, record.rect.x, record.rect.y, record.rect.width, record.rect.height,
        record.paragraphIdx, record.charStart, record.charEnd, app.callbacks.UrlBuilder.kindName(record.kind), record.note,
        record.strokePoints, record.priority?.label, record.color, record.updatedAt, record.deletedAt, record.deviceId,
        isFullPayloadWrite,
    )

    /** The back arrow of a screen's top bar. */
    @JvmStatic
    fun backIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack
    /** The accent (sparkle) icon of the profile's small slots. */
    @JvmStatic
    fun accentIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.AutoAwesome")

    /** The viewer's state held in [state]. */
    @JvmStatic
    fun readViewerState(state: app.planner.content.ComposeState<*>): app.annotation.ViewerState = state.value as app.annotation.ViewerState

    /** InteractionSource.collectIsFocusedAsState(), for callers that hold the composer. */
    @JvmStatic
    fun observeAsState(source: Any, composer: Any, changed: Int): app.planner.content.ComposeState<Boolean> =
        (composer as androidx.compose.runtime.Composer).callComposable {
            (source as androidx.compose.foundation.interaction.InteractionSource).collectIsFocusedAsState()
        }
}

/** A row as a record. */
fun AnnotationEntity.toRecord(): AnnotationRecord = AnnotationMapper.toRecord(this)

/** A record as a row, pending a push or not. */
fun AnnotationRecord.toEntity(pendingSync: Boolean): AnnotationEntity = AnnotationMapper.toEntity(this, pendingSync)
