package app.viewer

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.annotation.AnnotationViewModel
import app.bookmarks.PriorityChips
import app.pdf.model.Priority
import com.selvidor.app.R

/** The page range the reader is limited to (one-based), with a way back to the whole document. */
@Composable
fun PageRangeBanner(first: Int, last: Int, onExit: () -> Unit) {
    Row {
        Text(stringResource(R.string.reader_page_range, first.toString(), last.toString()))
        TextButton(onClick = onExit) { Text(stringResource(R.string.reader_whole_document)) }
    }
}

/**
 * What to do with a chosen place on a page: [onAction] gets 0 and the text for a note there, or 1,
 * the title and the priority to save the page.
 */
@Composable
fun TargetActionDialog(onDismiss: () -> Unit, onAction: (Int, String, Priority) -> Unit) {
    val text = remember { mutableStateOf("") }
    val priority = remember { mutableStateOf(Priority.NORMAL) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.reader_note_title)) },
        text = {
            Column {
                OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text(stringResource(R.string.reader_note_hint)) })
                PriorityChips(priority)
                TextButton(onClick = { onAction(1, text.value, priority.value) }) { Text(stringResource(R.string.reader_selection_bookmark)) }
            }
        },
        confirmButton = { TextButton(onClick = { onAction(0, text.value, priority.value) }) { Text(stringResource(R.string.reader_selection_note)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.reader_note_cancel)) } },
    )
}

/** A file the reader can't show (not a PDF): its title and a button that opens it in another app. */
@Composable
fun PlanScreenContent(viewModel: AnnotationViewModel, url: String?, mime: String, title: String?) {
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    Column {
        if (title != null) Text(title)
        Text(stringResource(R.string.reader_external))
        // The file is downloaded into the app's cache and handed to another app (OpenDocumentAction).
        if (url != null) {
            TextButton(onClick = app.annotation.OpenDocumentAction(scope, loading, error, viewModel, context, mime), enabled = !loading.value) {
                Text(stringResource(R.string.reader_open_external))
            }
        }
        error.value?.let { Text(it) }
    }
}
