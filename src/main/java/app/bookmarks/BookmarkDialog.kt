package app.bookmarks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.pdf.model.Priority
import app.reader.Bookmark
import app.reader.LocalReaderPalette
import app.reader.drawContent
import androidx.compose.material3.BasicAlertDialog
import com.selvidor.app.R

/** The priority chips of a saved page. */
@Composable
fun PriorityChips(priority: MutableState<Priority>) {
    Row {
        Priority.entries.forEach { p ->
            val label = stringResource(
                when (p) {
                    Priority.LOW -> R.string.reader_priority_low
                    Priority.NORMAL -> R.string.reader_priority_normal
                    Priority.HIGH -> R.string.reader_priority_high
                }
            )
            FilterChip(selected = priority.value == p, onClick = { priority.value = p }, label = { Text(label) })
        }
    }
}

/**
 * A saved page's title and priority, to change or to delete the bookmark: the reader's bookmark
 * card ([drawContent]) in a dialog. The page itself is opened from its ribbon, so the card's open
 * action closes the dialog.
 */
@Composable
fun BookmarkDialog(
    bookmark: Bookmark,
    onSave: (String, Priority) -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = remember(bookmark.id) { mutableStateOf(bookmark.title) }
    val priority = remember(bookmark.id) { mutableStateOf(bookmark.priority) }
    BasicAlertDialog(onDismissRequest = onDismiss) {
        drawContent(1, bookmark, LocalReaderPalette.current as app.reader.ReaderPalette, title, priority, onDismiss, onDelete, { onSave(title.value, priority.value) })
    }
}
