/*
 * Draws the annotation controls as three stacked rows: tool chips, a colour row shown only in some
 * states, and the save and clear buttons. It holds no state. The tool, colour and saving flag come
 * in as parameters and each tap goes out through a callback, so the chips change only when the
 * caller passes new values back.
 */
package app.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.reader.AnnotationTool
import app.reader.HighlightColors
import com.selvidor.app.R

/**
 * The reader's tools (read, highlight, ink, note), the colour for new annotations, save (with a
 * spinner while a sync runs) and clear-all (null when there is nothing to clear).
 */
@Composable
fun AnnotationToolbar(
    tool: AnnotationTool,
    color: String,
    onToolChange: (AnnotationTool) -> Unit,
    onColorChange: (String) -> Unit,
    modifier: Modifier,
    saving: Boolean,
    onSave: () -> Unit,
    onClearAll: (() -> Unit)?,
    isFullscreen: Boolean,
) {
    Column(modifier) {
        Row {
            // There is one chip per constant, in declaration order; the when must cover every tool
            // for the code to compile.
            AnnotationTool.entries.forEach { t ->
                val label = stringResource(
                    when (t) {
                        AnnotationTool.NONE -> R.string.reader_tool_none
                        AnnotationTool.HIGHLIGHT -> R.string.reader_tool_highlight
                        AnnotationTool.INK -> R.string.reader_tool_ink
                        AnnotationTool.NOTE -> R.string.reader_tool_note
                    }
                )
                FilterChip(selected = tool == t, onClick = { onToolChange(t) }, label = { Text(label) })
            }
        }
        // Colours are offered while a drawing tool is chosen.
        if (tool != AnnotationTool.NONE && !isFullscreen) {
            // Only NONE is excluded, so NOTE shows the colours too, and fullscreen hides them for
            // every tool.
            Row {
                // Matching is by string equality; a color outside these names leaves no colour
                // chip selected.
                HighlightColors.names.forEach { name ->
                    FilterChip(selected = color == name, onClick = { onColorChange(name) }, label = { Text(stringResource(R.string.reader_colour, name)) })
                }
            }
        }
        Row {
            // The button is disabled while saving, so no second save starts from here during a
            // sync.
            if (saving) CircularProgressIndicator()
            TextButton(onClick = onSave, enabled = !saving) { Text(stringResource(R.string.doc_viewer_save)) }
            // A null callback leaves the button out rather than disabled.
            if (onClearAll != null) TextButton(onClick = onClearAll) { Text(stringResource(R.string.reader_clear_all_title)) }
        }
    }
}
