package app.actions

import androidx.compose.runtime.MutableState
import app.annotation.AnnotationViewModel
import app.pdf.model.Priority
import app.reader.AnnotationTarget
import app.reader.PageSelection

/** The selection menu's highlight: the selected region becomes a highlight in the current colour. */
class SelectionAction(
    private val viewModel: AnnotationViewModel,
    private val selected: PageSelection,
    private val color: MutableState<String>,
    private val selection: MutableState<PageSelection?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.addHighlight(selected.region.pageIndex, selected.region.rect, color.value)
        selection.value = null
    }
}

/**
 * The target dialog's choice: 0 puts a note with [text] on the region, 1 saves its page with
 * [text] as the title and the priority. Either closes the dialog.
 */
class TargetAction(
    private val viewModel: AnnotationViewModel,
    private val target: AnnotationTarget,
    private val color: MutableState<String>,
    private val pendingTarget: MutableState<AnnotationTarget?>,
    private val kind: Int,
) : (Int, String, Priority) -> Unit {
    override fun invoke(choice: Int, text: String, priority: Priority) {
        if (choice == 0) viewModel.addNote(target, color.value, text.trim().ifEmpty { null })
        else viewModel.saveBookmark(target.region.pageIndex + 1, text, priority, color.value)
        pendingTarget.value = null
    }
}
