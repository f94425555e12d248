package app.annotation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pdf.model.AnnotationKind
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.reader.AnnotationDao
import app.reader.AnnotationRepository
import app.reader.AnnotationTarget
import app.reader.AnnotationTool
import app.reader.NormPoint
import app.reader.PageSelection
import app.reader.Rect2
import com.selvidor.app.R

/** Kind 1: the toolbar's save (push and pull the annotations now). */
class ViewModelAction(private val kind: Int, private val viewModel: AnnotationViewModel) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.saveNow()
    }
}

/**
 * A tap on a page (zero-based) or on one of its annotations. An annotation tapped opens its note
 * editor (a note) or its colour-and-delete dialog (a highlight or ink); a page tapped with the note
 * tool opens the choice of a note or a saved page there: at the point tapped ([app.reader.SubmitCoroutine]'s
 * [NormPoint]), else at the top of the page.
 */
class PageTapHandler(
    private val tool: State<AnnotationTool>,
    private val pendingTarget: MutableState<AnnotationTarget?>,
    private val annotations: State<Map<Int, List<AnnotationRecord>>>,
    private val editingNote: MutableState<AnnotationRecord?>,
    private val deletingNote: MutableState<AnnotationRecord?>,
) : (Int, Any?) -> Unit {
    override fun invoke(page: Int, record: Any?) {
        if (record is AnnotationRecord) {
            // Only annotations still on the page are opened.
            val current = annotations.value[page]?.firstOrNull { it.annotationId == record.annotationId } ?: return
            if (current.kind == AnnotationKind.NOTE.code) editingNote.value = current else deletingNote.value = current
        } else if (tool.value == AnnotationTool.NOTE) {
            // A point gets a 0.02 square around it, kept on the page.
            val rect = if (record is NormPoint) NormRect((record.x - 0.01f).coerceIn(0f, 0.98f), (record.y - 0.01f).coerceIn(0f, 0.98f), 0.02f, 0.02f)
            else NormRect(0.05f, 0.05f, 0.9f, 0.1f)
            pendingTarget.value = AnnotationRepository(AnnotationDao(page, rect), Rect2(0f, 0f, 0f, 0f))
        }
    }
}

/** A new selection from a page opens the menu over it; null closes both. */
class SelectionHandler(
    private val selection: MutableState<PageSelection?>,
    private val menuExpanded: MutableState<Boolean>,
    private val kind: Int,
) : (PageSelection?) -> Unit {
    override fun invoke(value: PageSelection?) {
        selection.value = value
        menuExpanded.value = value != null
    }
}

/** Drops the selection and closes its menu. */
class SelectionDismiss(
    private val selection: MutableState<PageSelection?>,
    private val menuExpanded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = null
        menuExpanded.value = false
    }
}

/** Kind 0: the note editor's save (the note's text); closes the editor. */
class RecordTextAction(
    private val viewModel: AnnotationViewModel,
    private val record: AnnotationRecord,
    private val shown: MutableState<AnnotationRecord?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.editNote(record.annotationId, text)
        shown.value = null
    }
}

/** The note's text, as the editor names it. */
val AnnotationRecord.noteText: String? get() = note

/** What the annotation is, with its page, for dialogs and lists. */
val AnnotationRecord.label: String
    get() = app.callbacks.UrlBuilder.kindName(kind)

@Composable
fun LoadingContent() {
    Column {
        CircularProgressIndicator()
        Text(stringResource(R.string.doc_viewer_loading_message))
    }
}

@Composable
fun PlaceholderContent() {
    CircularProgressIndicator()
}

/** Variant 1: the file opens in another app; variant 0: the error with a retry. */
@Composable
fun DocumentStatusMessage(viewModel: AnnotationViewModel, docState: State<ViewerState>, variant: Int) {
    if (variant == 1) ViewerContentBox(viewModel, docState) else ViewerContent(viewModel, docState)
}

@Composable
fun ClearAllConfirmButton(viewModel: AnnotationViewModel, shown: MutableState<Boolean>) {
    TextButton(onClick = {
        viewModel.clearAll()
        shown.value = false
    }) { Text(stringResource(R.string.reader_clear_all_confirm)) }
}

@Composable
fun ClearAllDismissButton(shown: MutableState<Boolean>) {
    TextButton(onClick = ToggleStateAction(5, shown as MutableState<Any?>)) { Text(stringResource(R.string.reader_note_cancel)) }
}

@Composable
fun ClearAllDialogTitle() = Text(stringResource(R.string.reader_clear_all_title))

@Composable
fun ClearAllDialogText() = Text(stringResource(R.string.reader_clear_all_body), Modifier.padding(4.dp))

/** The record's id, as the screen names it. */
val AnnotationRecord.id: String get() = annotationId

/** The reader's page background, text and secondary text colours. */
val app.reader.ReaderPalette.background: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(surface.toULong())
val app.reader.ReaderPalette.textPrimary: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(ink.toULong())
val app.reader.ReaderPalette.textSecondary: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(inkSoft.toULong())
/** The colour of the reader's toolbar icons: the text colour. */
val app.reader.ReaderPalette.icon: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(ink.toULong())
val app.reader.ReaderPalette.text: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(ink.toULong())
