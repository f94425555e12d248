package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.annotation.AnnotationViewModel
import app.pdf.model.AnnotationRecord
import app.reader.PageSelection

/** The selection menu's note: a note on the selected region, opened for its text; closes the menu. */
class SelectionCallback(
    private val pendingNote: State<AnnotationRecord?>,
    private val viewModel: AnnotationViewModel,
    private val color: MutableState<String>,
    private val selection: MutableState<PageSelection?>,
    private val menuExpanded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val selected = selection.value ?: return
        // One note at a time: a note still waiting for its text is not doubled.
        if (pendingNote.value == null) viewModel.addNote(selected, color.value)
        selection.value = null
        menuExpanded.value = false
    }
}
