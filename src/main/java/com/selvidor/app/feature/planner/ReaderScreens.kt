/*
 * Draws the reader's screens in Compose: a top bar with theme chips, a resume prompt, a page list,
 * and dialogs and a sheet for notes, recolouring and asking about a region. PdfPageList clamps the
 * page range and shares two bitmap caches and one viewport with every PdfPage. Each page loads its
 * picture and its annotations' picture in launched effects and draws both on one Canvas, with the
 * stroke being drawn on top. These composables keep only local draft, loading and gesture state.
 * Every change leaves through the caller's lambdas, and the caller passes the new values back in.
 */
package com.selvidor.app.feature.planner

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.annotation.PdfPageRenderer
import app.pdf.model.AnnotationKind
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.reader.AnnotationTool
import app.reader.Bookmark
import app.reader.HighlightColors
import app.reader.NormPoint
import app.reader.PageSelection
import app.reader.ReaderMode
import app.reader.ShapeCommitCoroutine
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import app.pdf.model.Rotation
import app.reader.BitmapCache
import app.reader.CacheMode
import app.reader.ContrastColors
import app.reader.SubmitCoroutine
import app.reader.DragGestureSuspend
import app.reader.LocalReaderPalette
import app.reader.NoteEditorContent
import app.reader.OverlayDrawAction
import app.reader.OverlayKey
import app.reader.ReaderColors
import app.reader.ReaderDimens
import app.reader.ReaderPalette
import app.reader.ThumbnailLoadCoroutine
import app.reader.ThumbnailLoadTask
import app.reader.UnitAction
import app.reader.Viewport
import kotlin.math.roundToInt
import com.selvidor.app.R

/** Content centred in the space left. */
@Composable
fun CenteredContent(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
}

/** The reader's top bar: back, title, "page x of y", the theme and the open-elsewhere action. */
@Composable
fun DocViewerTopBar(
    title: String,
    pageLabel: String,
    mode: ReaderMode,
    onModeChange: (ReaderMode) -> Unit,
    onBack: () -> Unit,
    onFileAction: (() -> Unit)?,
    isSelectable: Boolean,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The cast throws ClassCastException if LocalReaderPalette holds anything other than a
            // ReaderPalette.
            IconButton(onClick = onBack) { app.reader.DocViewerActionIcon(0, app.reader.LocalReaderPalette.current as ReaderPalette).drawIcon() }
            Column {
                Text(title)
                // An empty pageLabel drops the second line, so the title stands alone.
                if (pageLabel.isNotEmpty()) Text(pageLabel)
            }
            // The open-elsewhere button appears only when onFileAction is non-null.
            if (onFileAction != null) {
                IconButton(onClick = onFileAction) { Icon(Icons.Filled.AttachFile, contentDescription = stringResource(R.string.reader_open_external)) }
            }
        }
        Row {
            // The chips only report the tapped mode through onModeChange, so the highlighted chip
            // moves only when the caller passes the new mode back. The when is exhaustive over the
            // enum, so a new ReaderMode entry will not compile until it gets a string here.
            ReaderMode.entries.forEach { m ->
                val name = stringResource(
                    when (m) {
                        ReaderMode.BOOK -> R.string.doc_viewer_theme_book
                        ReaderMode.DARK -> R.string.doc_viewer_theme_dark
                        ReaderMode.CONTRAST -> R.string.doc_viewer_theme_contrast
                    }
                )
                FilterChip(selected = m == mode, onClick = { onModeChange(m) }, label = { Text(name) })
            }
        }
    }
}

/** Offers to go back to the page last read (one-based). */
@Composable
fun ResumeReadingPrompt(lastReadPage: Int, pageCount: Int, onResume: () -> Unit, onDismiss: () -> Unit) {
    Row {
        // Both numbers are shown exactly as given, so the caller must already have converted the
        // page to one-based.
        TextButton(onClick = onResume) { Text(stringResource(R.string.reader_resume, lastReadPage.toString(), pageCount.toString())) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.reader_resume_dismiss)) }
    }
}

/** What an annotation is and where, as its mark on the page reads. */
@Composable
private fun annotationLabel(record: AnnotationRecord): String = when (record.kind) {
    // Kinds are matched by code, and any code other than NOTE or INK is labelled a highlight. A
    // null note shows as empty text, and the stored colour name is appended as is in parentheses.
    AnnotationKind.NOTE.code -> stringResource(R.string.reader_annotation_kind_note, record.pageNo.toString(), record.note.orEmpty())
    AnnotationKind.INK.code -> stringResource(R.string.reader_annotation_kind_ink, record.pageNo.toString())
    else -> stringResource(R.string.reader_annotation_kind_highlight, record.pageNo.toString())
} + " (" + record.color + ")"

/**
 * The document's pages (all, or the range's), each drawn from the PDF with its annotations over it.
 * A drag with the highlight or ink tool makes a shape ([onToolAction]) and, for a highlight, a
 * selection ([onSelectionChange]); two fingers zoom and pan the pages ([DragGestureSuspend]); with
 * the note tool a tap on a page chooses it ([onPageTap] with no annotation); a tap on an annotation
 * opens it.
 */
@Composable
fun PdfPageList(
    content: PdfPageRenderer,
    annotations: Map<Int, List<AnnotationRecord>>,
    listState: LazyListState,
    contentPadding: PaddingValues,
    onPageTap: (Int, AnnotationRecord?) -> Unit,
    tool: AnnotationTool,
    color: String,
    onToolAction: (Any) -> Unit,
    onSelectionChange: (PageSelection?) -> Unit,
    readerMode: ReaderMode,
    pageRange: IntRange?,
    bookmarksByPage: Map<Int, Bookmark>,
    onBookmarkClick: ((Bookmark) -> Unit)?,
) {
    val last = (content.pageCount - 1).coerceAtLeast(0)
    // The range is clamped to the document and never reversed. For example, with 10 pages, 8..20
    // becomes 8..9 and 12..15 becomes 9..9, and a reversed range 5..2 becomes 5..5.
    val range = pageRange?.let { val first = it.first.coerceIn(0, last); first..it.last.coerceIn(first, last) } ?: 0..last
    val pages = if (content.pageCount == 0) emptyList() else range.toList()
    // The pages' pictures and their annotations' pictures, kept while the document is open.
    val caches = remember(content) { BitmapCache() to BitmapCache() }
    // The viewport is remembered per document, so opening another document resets the zoom. Every
    // PdfPage gets the same state, so a pinch on any page moves the whole list.
    val viewport = remember(content) { mutableStateOf(Viewport()) }
    val zoom = viewport.value
    LazyColumn(
        state = listState,
        contentPadding = contentPadding,
        modifier = Modifier.widthIn(max = ReaderDimens.maxWidth.dp).graphicsLayer {
            // The offsets keep the zoomed pages inside the screen, measured from the top left.
            transformOrigin = TransformOrigin(0f, 0f)
            // The scale and offsets apply to the entire LazyColumn, while each page bitmap stays
            // rendered at PAGE_WIDTH_PX.
            scaleX = zoom.zoom
            scaleY = zoom.zoom
            translationX = zoom.offsetX
            translationY = zoom.offsetY
        },
    ) {
        // Item i shows the zero-based page pages[i]. With range 8..9, items 0 and 1 show pages 8
        // and 9, and annotations and bookmarks are looked up by that page number.
        items(pages.size) { i ->
            val page = pages[i]
            PdfPage(content, page, annotations[page].orEmpty(), tool, color, onPageTap, onToolAction, onSelectionChange, readerMode,
                bookmarksByPage[page], onBookmarkClick, caches, viewport)
        }
    }
}

/** The width the pages are drawn at, in pixels. */
private const val PAGE_WIDTH_PX = 1080

/**
 * Draws one page: its one-based label, a box holding the page picture with its gesture handlers, a
 * tappable label per annotation, and the bookmark line if the page has one.
 */
@Composable
private fun PdfPage(
    content: PdfPageRenderer,
    page: Int,
    annotations: List<AnnotationRecord>,
    tool: AnnotationTool,
    color: String,
    onPageTap: (Int, AnnotationRecord?) -> Unit,
    onToolAction: (Any) -> Unit,
    onSelectionChange: (PageSelection?) -> Unit,
    readerMode: ReaderMode,
    bookmark: Bookmark?,
    onBookmarkClick: ((Bookmark) -> Unit)?,
    caches: Pair<BitmapCache, BitmapCache>,
    viewport: MutableState<Viewport>,
) {
    // The ratio is height over width, as aspectRatio(1f / ratio) below shows. For example, a ratio
    // of 1.414 gives heightPx = round(1080 × 1.414) = 1527.
    val ratio = content.ratio(page)
    // The page's picture, then its annotations' picture (made again when they change).
    val bitmap = remember(content, page) { mutableStateOf<Bitmap?>(null) }
    val heightPx = (PAGE_WIDTH_PX * ratio).roundToInt()
    // The page picture goes into caches.first under a key with 0 in the last slot, and the effect
    // restarts only when the document or page changes.
    LaunchedEffect(content, page, block = ThumbnailLoadCoroutine(
        OverlayKey(content.documentId, page, PAGE_WIDTH_PX, Rotation.NONE.degrees, 0), caches.first, content, PAGE_WIDTH_PX, heightPx, bitmap,
    ))
    val overlay = remember(content, page) { mutableStateOf<Bitmap?>(null) }
    // The annotations' hashCode goes into the key, so an edited list gets a new cache entry while
    // an equal list reuses the old one. Keying the effect on annotations redraws the overlay when
    // they change.
    LaunchedEffect(content, page, annotations, block = ThumbnailLoadTask(
        CacheMode.CACHED, caches.second, OverlayKey(content.documentId, page, PAGE_WIDTH_PX, Rotation.NONE.degrees, annotations.hashCode()),
        annotations, PAGE_WIDTH_PX, ratio, overlay, Rotation.NONE,
    ))
    // The stroke in progress, in normalised points, is written by the shape gesture and read by
    // OverlayDrawAction. Keying on page clears it when the item shows another page.
    val path = remember(page) { mutableStateListOf<NormPoint>() }
    val start = remember(page) { mutableStateOf<NormPoint?>(null) }
    val end = remember(page) { mutableStateOf<NormPoint?>(null) }
    // This single slot holds whatever onGloballyPositioned last reported and stays null until the
    // first layout. The shape gesture reads it through the shared array.
    val coordinates = remember(page) { arrayOfNulls<d1.s_2>(1) }
    // Three paints are made once and handed to OverlayDrawAction in this order.
    val paints = remember { List(3) { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) } }
    // Pages are zero-based inside the list, so one is added for display.
    val pageLabel = stringResource(R.string.reader_page_label, (page + 1).toString())
    // The whole card is clickable only with the note tool, and a tap reports the page with no
    // annotation.
    Column(
        Modifier.fillMaxWidth().padding(8.dp).background(Color(readerMode.palette.surface))
            .clickable(enabled = tool == AnnotationTool.NOTE) { onPageTap(page, null) }
    ) {
        Text(pageLabel)
        Box(
            Modifier.fillMaxWidth().aspectRatio(1f / ratio)
                .onGloballyPositioned { coordinates[0] = it }
                .pointerInput(tool, color, page) {
                    // The pointerInput keys restart this gesture whenever the tool, colour or page
                    // changes, so a new stroke uses the current tool and colour.
                    ShapeCommitCoroutine(tool, onToolAction, path, start, end, page, coordinates, ratio, onSelectionChange)
                }
                .pointerInput(viewport) { DragGestureSuspend(this, viewport, size.width.toFloat(), size.height.toFloat()) }
                // With the note tool, a tap places the note at its point.
                .pointerInput(tool, page) {
                    // The unchecked cast adapts onPageTap to the generic callback type. With any
                    // tool other than note, null is passed, so taps on the page are not reported
                    // there.
                    @Suppress("UNCHECKED_CAST")
                    SubmitCoroutine(if (tool == AnnotationTool.NOTE) onPageTap as Function2<Any?, Any?, Any?> else null, page)
                }
        ) {
            // The page, the annotations over it and the shape being drawn.
            Canvas(
                Modifier.fillMaxSize(), pageLabel,
                OverlayDrawAction(CacheMode.CACHED, annotations, Rotation.NONE, paints[0], tool, color, path, bitmap, paints[1], overlay, paints[2], start, end),
            )
        }
        // Tapping an annotation's label reports the page together with that record, so the caller
        // can open it.
        annotations.forEach { record ->
            // The label's ink is whichever of dark or white reads best on the annotation's colour.
            val fill = Color(HighlightColors.argbOf(record.color))
            // The fill's packed colour value goes through Long to ContrastColors and back to ULong
            // to build the text Color.
            Text(
                annotationLabel(record), Modifier.background(fill).clickable { onPageTap(page, record) },
                color = Color(ContrastColors.contrastingText(fill.value.toLong()).toULong()),
            )
        }
        if (bookmark != null) {
            // A blank bookmark title falls back to the page label, for example "Page 4". The line
            // is clickable only when onBookmarkClick is given.
            val title = bookmark.title.ifBlank { pageLabel }
            Text(
                stringResource(R.string.reader_bookmark_on_page, (page + 1).toString()) + ": " + title,
                Modifier.clickable(enabled = onBookmarkClick != null) { onBookmarkClick?.invoke(bookmark) },
            )
        }
    }
}

/**
 * A note's text to read, change or delete: the reader's note card ([NoteEditorContent]) in a
 * dialog, open for editing when the note has no text yet.
 */
@Composable
fun NoteEditDialog(text: String, label: String, onDelete: () -> Unit, onSave: (String) -> Unit, onDismiss: () -> Unit) {
    // The draft and edit flag reset whenever text changes. A blank note starts in edit mode so
    // that a new note opens ready for typing.
    val draft = remember(text) { mutableStateOf(text) }
    val editing = remember(text) { mutableStateOf(text.isBlank()) }
    val palette = LocalReaderPalette.current as ReaderPalette
    BasicAlertDialog(onDismissRequest = onDismiss) {
        NoteEditorContent(ReaderColors.of(palette), draft, text, Color(palette.accent.toULong()), editing, onDelete, onSave, UnitAction, 1).RenderNote()
    }
}

/** A highlight's or ink stroke's colour (category) to change, or the annotation to remove. */
@Composable
fun DeleteNoteDialog(record: AnnotationRecord, onRecolor: (String) -> Unit, onDelete: () -> Unit, onDismiss: () -> Unit) {
    // The title reuses the annotation's label, so it shows the kind, page and colour.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(annotationLabel(record)) },
        text = {
            Row {
                // There is one chip per highlight colour name, and the record's current colour is
                // selected. A tap only reports the name and leaves closing the dialog to the
                // caller.
                HighlightColors.names.forEach { name ->
                    FilterChip(selected = record.color == name, onClick = { onRecolor(name) }, label = { Text(stringResource(R.string.reader_colour, name)) })
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDelete) {
                // Only INK gets the remove-ink wording, and every other kind is offered as a
                // highlight removal.
                Text(stringResource(if (record.kind == AnnotationKind.INK.code) R.string.reader_remove_ink else R.string.reader_remove_highlight))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.reader_note_cancel)) } },
    )
}

/**
 * Asks about a region of a page (one-based): shows the region's picture, suggested questions and a
 * field for one's own; [onAsk] gets the question.
 */
@Composable
fun AskAboutSelectionSheet(page: Int, rect: NormRect, render: suspend () -> Bitmap?, onAsk: (String) -> Unit, onDismiss: () -> Unit) {
    // The crop and loading flag reset for each new page and rect pair, and the effect renders the
    // crop again for that pair.
    val crop = remember(page, rect) { mutableStateOf<Bitmap?>(null) }
    val loading = remember(page, rect) { mutableStateOf(true) }
    LaunchedEffect(page, rect) {
        // A null result from render leaves no image, but loading is still cleared on the next
        // line.
        crop.value = render()
        loading.value = false
    }
    // The question is not keyed on page or rect, so typed text survives a change of region while
    // the sheet stays open.
    val question = remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column {
            Text(stringResource(R.string.reader_ask_title))
            Text(stringResource(R.string.reader_ask_page, page.toString()))
            if (loading.value) Text(stringResource(R.string.reader_ask_crop_loading))
            crop.value?.let { Image(it.asImageBitmap(), contentDescription = stringResource(R.string.reader_ask_crop_desc)) }
            val explain = stringResource(R.string.reader_ask_suggest_explain)
            val summarize = stringResource(R.string.reader_ask_suggest_summarize)
            val keyPoints = stringResource(R.string.reader_ask_suggest_key_points)
            Row {
                // A suggestion is sent as its localised text, exactly as shown on the button.
                listOf(explain, summarize, keyPoints).forEach { s -> TextButton(onClick = { onAsk(s) }) { Text(s) } }
            }
            OutlinedTextField(value = question.value, onValueChange = { question.value = it }, label = { Text(stringResource(R.string.reader_ask_hint)) })
            Row {
                // Sending is enabled only for a non-blank question, and the text goes out
                // untrimmed. The sheet does not close itself after sending.
                TextButton(onClick = { onAsk(question.value) }, enabled = question.value.isNotBlank()) { Text(stringResource(R.string.reader_ask_send)) }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.reader_ask_cancel)) }
            }
        }
    }
}
