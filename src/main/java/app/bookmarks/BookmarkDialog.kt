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

/** A saved page's title and priority, to change or to delete the bookmark. */
@Composable
fun BookmarkDialog(
    bookmark: Bookmark,
    onSave: (String, Priority) -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = remember(bookmark.id) { mutableStateOf(bookmark.title) }
    val priority = remember(bookmark.id) { mutableStateOf(bookmark.priority) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.reader_bookmark_on_page, bookmark.page.toString())) },
        text = {
            Column {
                OutlinedTextField(value = title.value, onValueChange = { title.value = it }, label = { Text(stringResource(R.string.reader_bookmark_note)) })
                PriorityChips(priority)
                TextButton(onClick = onDelete) { Text(stringResource(R.string.reader_bookmark_delete)) }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(title.value, priority.value) }) { Text(stringResource(R.string.reader_bookmark_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.reader_bookmark_cancel)) } },
    )
}
