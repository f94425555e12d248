/*
 * Builds the document viewer screen: a top bar with a title and page label, then a body chosen by
 * the ordinal of the viewer status (loading, page list with annotation tools, or one of two status
 * messages), and a set of dialogs layered over it. Nearly all interaction is routed through
 * MutableState holders passed in by the caller. Callbacks write to those holders, and each dialog
 * at the bottom appears only while its holder is non-null or true. Data comes from the
 * AnnotationViewModel flows (page content, annotations, bookmarks, pending note, saving flag),
 * collected as Compose state in the content branch.
 */
package app.annotation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actions.SelectionAction
import app.actions.TargetAction
import app.bookmarks.BookmarkDialog
import app.callbacks.SelectionCallback
import app.compose.BoundAction
import app.compose.StateSetter
import app.feedback.ToastHost
import app.feedback.ToastMessage
import app.layout.rootModifier
import app.locale.localizeDigits
import app.pdf.model.AnnotationRecord
import app.reader.AnnotationTarget
import app.reader.AnnotationTool
import app.reader.Bookmark
import app.reader.BookmarkRibbons
import app.reader.LocalReaderPalette
import app.reader.PageSelection
import app.reader.ReaderMode
import app.reader.ReaderPalette
import app.reader.SelectionMenu
import app.resume.ResumeAction
import app.runtime.AskAction
import app.runtime.StateToggle
import app.scroll.ScrollAction
import app.theme.Spacing
import app.toolbar.AnnotationToolbar
import app.tools.ToolAction
import app.viewer.PageRangeBanner
import app.viewer.TargetActionDialog
import com.selvidor.app.R
import com.selvidor.app.feature.agent.ViewModelItemAction
import com.selvidor.app.feature.planner.AskAboutSelectionSheet
import com.selvidor.app.feature.planner.CenteredContent
import com.selvidor.app.feature.planner.DeleteNoteDialog
import com.selvidor.app.feature.planner.DocViewerTopBar
import com.selvidor.app.feature.planner.NoteEditDialog
import com.selvidor.app.feature.planner.PdfPageList
import com.selvidor.app.feature.planner.ResumeReadingPrompt
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the document viewer: the top bar, the page list with its annotation tools,
 * and the dialogs and sheets shown over it.
 */
@Composable
fun DocViewerContent(
    palette: ReaderPalette,
    showClearConfirm: MutableState<Boolean>,
    pageRange: IntRange?,
    pageOffset: Int,
    onBack: () -> Unit,
    isSelectable: Boolean,
    viewModel: AnnotationViewModel,
    docId: String,
    selectedTool: MutableState<AnnotationTool>,
    selectedColor: MutableState<String>,
    isFullscreen: Boolean,
    onExitRange: () -> Unit,
    initialPage: Int?,
    lastReadPage: Int,
    showResumePrompt: MutableState<Boolean>,
    docState: State<ViewerState>,
    currentPage: State<Int>,
    readerMode: MutableState<ReaderMode>,
    context: Context,
    scope: CoroutineScope,
    listState: LazyListState,
    selectedBookmark: MutableState<Bookmark?>,
    pendingTarget: MutableState<AnnotationTarget?>,
    editingNote: MutableState<AnnotationRecord?>,
    deletingNote: MutableState<AnnotationRecord?>,
    selection: MutableState<PageSelection?>,
    selectionMenuExpanded: MutableState<Boolean>,
    askSelection: MutableState<PageSelection?>,
    onAskAboutSelection: (String, Int, String) -> Unit,
) {
    // The outer Box holds both the Column and the dialogs after it, so the dialogs are composed
    // whatever the viewer status is.
    Box(
        modifier = Modifier.fillMaxSize().background(palette.background),
        contentAlignment = Alignment.TopEnd,
    ) {
        Column(modifier = androidx.compose.foundation.layout.a_2.C(rootModifier().fillMaxSize())) {
            val filePath = docState.value.filePath
            // A blank title counts as no title, so both null and whitespace-only titles fall back
            // to the default title string.
            val title = docState.value.title?.takeIf { it.isNotBlank() }
            val titleText = title ?: stringResource(R.string.doc_viewer_title_default)
            // The label stays empty until the status is READY and there is at least one page, so
            // the top bar never shows a count of zero.
            val pageLabel = if (docState.value.status == ViewerPhase.READY && docState.value.pageCount > 0) {
                // pageRange holds zero-based page indices, so its last index plus one is the last
                // one-based page. For 4..9, lastPage is 10 and total is 6.
                val lastPage = if (pageRange != null) pageRange.last + 1 else docState.value.pageCount
                val total = if (pageRange != null) pageRange.last - pageRange.first + 1 else docState.value.pageCount
                // Inside a page range the shown number is relative to the range start
                val shownPage = if (pageRange != null) {
                    // With pageRange 4..9 and pageOffset 4, currentPage 7 shows as 3. currentPage
                    // 12 is first capped at 10 and shows as 6, giving "6 of 6".
                    currentPage.value.coerceAtMost(lastPage) - pageOffset
                } else {
                    // Without a range the page is only capped at pageCount: with 20 pages,
                    // currentPage 25 shows as 20.
                    currentPage.value.coerceAtMost(docState.value.pageCount)
                }
                // Both numbers pass through localizeDigits before formatting, so the digits follow
                // the app's locale handling rather than plain ASCII.
                stringResource(
                    R.string.doc_viewer_page_of,
                    localizeDigits(shownPage.toString()),
                    localizeDigits(total.toString()),
                )
            } else {
                ""
            }
            val currentMode = readerMode.value
            // The mode-change callback wraps the same readerMode state the top bar reads from, so
            // a mode picked in the bar is reflected on the next recomposition.
            val onModeChange = PreferenceWriter(context, readerMode.let { it as MutableState<Any?> }, 1)
            // A file action exists only for a READY document with a known file path. Otherwise the
            // top bar receives null for it.
            val onFileAction = if (docState.value.status == ViewerPhase.READY && filePath != null) {
                BoundAction(context, filePath, docState, 7)
            } else {
                null
            }
            DocViewerTopBar(titleText, pageLabel, currentMode, onModeChange, onBack, onFileAction, isSelectable)

            // The body is chosen by the status's ordinal position, not by name, so reordering the
            // ViewerPhase entries changes which branch each status gets.
            when (docState.value.status.ordinal) {
                0 -> CenteredContent { LoadingContent() }
                // Only this branch collects the view model's flows. The collected states live only
                // while the document is in this status.
                1 -> {
                    val pageContent = viewModel.pageContent.collectAsState()
                    val annotations = viewModel.annotations.collectAsState()
                    val bookmarks = viewModel.bookmarks.collectAsState()
                    val pendingNote = viewModel.pendingNote.collectAsState()
                    // The note just placed, still without its text, opens its card for the text.
                    LaunchedEffect(pendingNote.value) { pendingNote.value?.let { editingNote.value = it } }
                    // Keyed on docId, so switching documents starts with no toast instead of
                    // carrying over the previous document's message.
                    val toastMessage = remember(docId) { mutableStateOf<ToastMessage?>(null) }
                    val repository = viewModel.database
                    // Annotations are reloaded when the document changes and when the database
                    // goes between present and absent. The toast state is handed over so the load
                    // can post a message.
                    LaunchedEffect(docId, repository != null) {
                        viewModel.loadAnnotations(context, toastMessage)
                    }
                    // The annotation toolbar is shown only when a database exists and the document
                    // is selectable. Without either, pages are shown read-only as far as this
                    // toolbar is concerned.
                    if (repository != null && isSelectable) {
                        val isSaving = viewModel.isSaving.collectAsState()
                        // Clear-all is offered only when at least one page has a non-empty
                        // annotation list. An empty map, or a map of empty lists, gives the
                        // toolbar null instead of a callback.
                        val hasAnnotations = annotations.value.values.any { it.isNotEmpty() }
                        val tool = selectedTool.value
                        val color = selectedColor.value
                        val saving = isSaving.value
                        val onSave = ViewModelAction(1, viewModel)
                        val onClearAll = if (hasAnnotations) {
                            // Clear-all does not clear directly. It works through
                            // showClearConfirm, which opens the confirmation dialog further down.
                            remember(showClearConfirm) { ToggleStateAction(0, showClearConfirm as MutableState<Any?>) }
                        } else {
                            null
                        }
                        val toolbarModifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.small)
                        // The setters are remembered per state holder, so the toolbar gets the
                        // same callback instances across recompositions unless the holder itself
                        // is replaced.
                        val onToolChange = remember(selectedTool) { StateSetter(selectedTool, 23) }
                        val onColorChange = remember(selectedColor) { StateSetter(selectedColor, 20) }
                        AnnotationToolbar(
                            tool,
                            color,
                            onToolChange,
                            onColorChange,
                            toolbarModifier,
                            saving,
                            onSave,
                            onClearAll,
                            isFullscreen,
                        )
                    }
                    // A page-range banner takes priority. The resume prompt appears only outside a
                    // range and only when no explicit initial page was requested.
                    if (pageRange != null) {
                        PageRangeBanner(pageRange.first + 1, pageRange.last + 1, onExitRange)
                        Spacer(Modifier.height(Spacing.small))
                    } else if (showResumePrompt.value && initialPage == null) {
                        val pageCount = docState.value.pageCount
                        // Resuming scrolls listState to lastReadPage and writes to
                        // showResumePrompt. The dismiss lambda only hides the prompt.
                        val onResume = ResumeAction(scope, listState, lastReadPage, docState, showResumePrompt)
                        ResumeReadingPrompt(lastReadPage, pageCount, onResume, { showResumePrompt.value = false })
                        Spacer(Modifier.height(Spacing.small))
                    }
                    // Re-runs when the page content arrives or changes, or when the requested
                    // start page or offset changes. pageRange itself is not one of the keys.
                    LaunchedEffect(pageContent.value, initialPage, pageOffset) {
                        skipToStartPage(initialPage, pageOffset, pageRange, listState, docState as State<Any?>, pageContent)
                    }
                    val document = pageContent.value
                    // Until page content has been produced, a placeholder is shown in place of the
                    // list, even though the status branch is already active.
                    if (document == null) {
                        CenteredContent { PlaceholderContent() }
                    } else {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                            // Bookmark pages are one-based while list items are zero-based, so
                            // keys are shifted down by one: a bookmark on page 5 is keyed 4. Two
                            // bookmarks on the same page keep only the last one.
                            val bookmarksByPage = remember(bookmarks.value) {
                                bookmarks.value.associateBy { it.page - 1 }
                            }
                            // Without a database, bookmark clicks get no handler, matching the
                            // ribbons and toolbar that are also hidden in that case.
                            val onBookmarkClick = if (repository != null) {
                                remember(selectedBookmark) { StateSetter(selectedBookmark, 21) }
                            } else {
                                null
                            }
                            // The tap handler is kept across recompositions and rebuilt only when
                            // one of the five state holders it writes to is replaced.
                            val onPageTap = remember(selectedTool, pendingTarget, annotations, editingNote, deletingNote) {
                                PageTapHandler(selectedTool, pendingTarget, annotations, editingNote, deletingNote)
                            }
                            val onToolAction = ToolAction(1, viewModel, selectedColor)
                            val onSelectionChange = remember(selection, selectionMenuExpanded) {
                                SelectionHandler(selection, selectionMenuExpanded, 0)
                            }
                            PdfPageList(
                                content = document,
                                annotations = annotations.value,
                                listState = listState,
                                contentPadding = PaddingValues(bottom = Spacing.extraLarge),
                                onPageTap = onPageTap,
                                tool = selectedTool.value,
                                color = selectedColor.value,
                                onToolAction = onToolAction,
                                onSelectionChange = onSelectionChange,
                                readerMode = readerMode.value,
                                pageRange = pageRange,
                                bookmarksByPage = bookmarksByPage,
                                onBookmarkClick = onBookmarkClick,
                            )
                            if (repository != null) {
                                // Inside a range, only bookmarks whose zero-based page falls in
                                // the range are kept. With range 4..9, pages 5 to 10 pass.
                                val visibleBookmarks = remember(bookmarks.value, pageRange) {
                                    if (pageRange != null) {
                                        bookmarks.value.filter { it.page - 1 in pageRange }
                                    } else {
                                        bookmarks.value
                                    }
                                }
                                // The ribbon scale uses the range size when a range is active,
                                // otherwise totalPages from the viewer state.
                                val total = pageRange?.let { it.last - it.first + 1 } ?: docState.value.totalPages
                                val onRibbonClick = ScrollAction(scope, pageRange, pageOffset, listState, docState, 3)
                                val onRibbonLongPress = remember(selectedBookmark) { StateSetter(selectedBookmark, 22) }
                                // pageOffset + 1 is passed as the first one-based page number the
                                // ribbons count from.
                                BookmarkRibbons(
                                    visibleBookmarks,
                                    total,
                                    pageOffset + 1,
                                    currentPage.value,
                                    onRibbonClick,
                                    onRibbonLongPress,
                                    Modifier.align(Alignment.BottomStart).padding(vertical = Spacing.medium),
                                )
                            }
                            val activeSelection = selection.value
                            // The selection menu exists only while a selection is held. Clearing
                            // selection removes it on the next recomposition.
                            if (activeSelection != null) {
                                val noteId = pendingNote.value?.id
                                // The selection's page index is zero-based and bookmark pages are
                                // one-based, hence the plus one before comparing.
                                val hasBookmarkOnPage = bookmarks.value.any {
                                    it.page == activeSelection.region.pageIndex + 1
                                }
                                val menuExpanded = selectionMenuExpanded.value
                                val onToggleMenu = remember(selectionMenuExpanded) {
                                    StateToggle(selectionMenuExpanded, 29)
                                }
                                val onNote = SelectionCallback(
                                    pendingNote, viewModel, selectedColor, selection, selectionMenuExpanded, 8,
                                )
                                // onTarget and onAsk are both built from ResetDrawState around the
                                // current selection, differing only in where the selection goes:
                                // pendingTarget feeds the target dialog and askSelection feeds the
                                // ask sheet below. Both are rebuilt for each new selection.
                                val onTarget = remember(pendingTarget, activeSelection, selection) {
                                    ResetDrawState(activeSelection, pendingTarget as MutableState<Any?>, selection as MutableState<Any?>, 1)
                                }
                                val onHighlight = SelectionAction(viewModel, activeSelection, selectedColor, selection, 4)
                                val onAsk = remember(askSelection, activeSelection, selection) {
                                    ResetDrawState(activeSelection, askSelection as MutableState<Any?>, selection as MutableState<Any?>, 1)
                                }
                                val onDismiss = remember(selection, selectionMenuExpanded) {
                                    SelectionDismiss(selection, selectionMenuExpanded, 0)
                                }
                                SelectionMenu(
                                    activeSelection,
                                    noteId,
                                    hasBookmarkOnPage,
                                    menuExpanded,
                                    onToggleMenu,
                                    onNote,
                                    onTarget,
                                    onHighlight,
                                    onAsk,
                                    onDismiss,
                                )
                            }
                            // The toast host is placed in the content Box, so messages posted by
                            // the annotation load appear only while page content is shown.
                            ToastHost(
                                toastMessage.value,
                                ToggleStateAction(1, toastMessage as MutableState<Any?>),
                                Modifier.align(Alignment.BottomCenter).padding(bottom = Spacing.extraLarge),
                            )
                        }
                    }
                }
                // Ordinals 2 and 3 share DocumentStatusMessage and differ only in the last
                // argument passed to it.
                2 -> CenteredContent { DocumentStatusMessage(viewModel, docState, 1) }
                3 -> CenteredContent { DocumentStatusMessage(viewModel, docState, 0) }
                else -> {}
            }
        }

        // Holding a bookmark in selectedBookmark opens its dialog, and dismissing it sets the
        // holder back to null.
        val bookmark = selectedBookmark.value
        if (bookmark != null) {
            BookmarkDialog(
                bookmark,
                ViewModelItemAction(viewModel, bookmark, selectedBookmark, 2),
                BoundAction(viewModel, bookmark, selectedBookmark, 8),
                { selectedBookmark.value = null },
            )
        }

        // A note without text opens with an empty field. Closing the dialog clears editingNote,
        // which also happens for the pending note set by the effect above.
        val note = editingNote.value
        if (note != null) {
            NoteEditDialog(
                note.noteText ?: "",
                note.label,
                DeleteConfirmAction(0, viewModel, note, editingNote as MutableState<Boolean?>),
                RecordTextAction(viewModel, note, editingNote, 0),
                { editingNote.value = null },
            )
        }

        // The target dialog lives as long as pendingTarget is set. The dismiss lambda and the
        // target action both have access to that holder.
        val target = pendingTarget.value
        if (target != null) {
            TargetActionDialog(
                { pendingTarget.value = null },
                TargetAction(viewModel, target, selectedColor, pendingTarget, 9),
            )
        }

        // The delete dialog is driven by deletingNote, which the page tap handler can set.
        // Dismissing only clears the holder.
        val deleting = deletingNote.value
        if (deleting != null) {
            DeleteNoteDialog(
                deleting,
                TextSubmitAction(1, viewModel, deleting, deletingNote as MutableState<String?>),
                DeleteConfirmAction(1, viewModel, deleting, deletingNote as MutableState<Boolean?>),
                { deletingNote.value = null },
            )
        }

        // Opened by the toolbar's clear-all action. Its colours come from LocalReaderPalette at
        // this point instead of the palette parameter used for the screen background.
        if (showClearConfirm.value) {
            val dialogPalette = LocalReaderPalette.current as ReaderPalette
            AlertDialog(
                onDismissRequest = remember(showClearConfirm) { ToggleStateAction(5, showClearConfirm as MutableState<Any?>) },
                confirmButton = { ClearAllConfirmButton(viewModel, showClearConfirm) },
                dismissButton = { ClearAllDismissButton(showClearConfirm) },
                title = { ClearAllDialogTitle() },
                text = { ClearAllDialogText() },
                containerColor = dialogPalette.background,
                titleContentColor = dialogPalette.textPrimary,
                textContentColor = dialogPalette.textSecondary,
            )
        }

        val askTarget = askSelection.value
        if (askTarget != null) {
            // The sheet shows a one-based page number, while the selection region stores a
            // zero-based index.
            val page = askTarget.region.pageIndex + 1
            val rect = askTarget.region.rect
            // The ask callback is rebuilt when the handler, document or page changes, so a
            // question is always sent with the current docId and page.
            val onAsk = remember(askSelection, onAskAboutSelection, docId, page) {
                AskAction(onAskAboutSelection, docId, page, askSelection, 3)
            }
            val onDismiss = remember(askSelection) { ToggleStateAction(7, askSelection as MutableState<Any?>) }
            // The selection image is rendered only when the sheet asks for it, through a lambda
            // calling renderSelection on the held selection.
            AskAboutSelectionSheet(
                page,
                rect,
                { viewModel.renderSelection(askTarget) },
                onAsk,
                onDismiss,
            )
        }
    }
}
