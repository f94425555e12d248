package app.reader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R

/**
 * The menu over a selected region: highlight it, put a note on it (not while another note waits
 * for its text), save its page (unless it is saved already), ask about it, or close.
 */
@Composable
fun SelectionMenu(
    selection: PageSelection,
    noteId: String?,
    hasBookmarkOnPage: Boolean,
    expanded: Boolean,
    onToggleMenu: () -> Unit,
    onNote: () -> Unit,
    onTarget: () -> Unit,
    onHighlight: () -> Unit,
    onAsk: () -> Unit,
    onDismiss: () -> Unit,
) {
    Surface {
        Column {
            Text(stringResource(R.string.reader_page_label, (selection.region.pageIndex + 1).toString()))
            if (expanded) {
                Row {
                    TextButton(onClick = onHighlight) { Text(stringResource(R.string.reader_tool_highlight)) }
                    TextButton(onClick = onNote, enabled = noteId == null) { Text(stringResource(R.string.reader_selection_note)) }
                    if (!hasBookmarkOnPage) TextButton(onClick = onTarget) { Text(stringResource(R.string.reader_selection_bookmark)) }
                    TextButton(onClick = onAsk) { Text(stringResource(R.string.reader_selection_ask)) }
                }
            }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.reader_selection_close)) }
        }
    }
}

/**
 * The saved pages of the document (or range) as ribbons: [firstPage] is the first page shown
 * (one-based), [currentPage] the one being read; a tap jumps to the page, the edit mark opens it.
 */
@Composable
fun BookmarkRibbons(
    bookmarks: List<Bookmark>,
    total: Int,
    firstPage: Int,
    currentPage: Int,
    onClick: (Int) -> Unit,
    onLongPress: (Bookmark) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        bookmarks.forEach { bookmark ->
            val shown = bookmark.page - firstPage + 1
            if (shown in 1..total) {
                Row {
                    val title = bookmark.title.ifBlank { stringResource(R.string.reader_page_label, bookmark.page.toString()) }
                    val marker = if (bookmark.page == currentPage) "▶ " else ""
                    @Suppress("UNCHECKED_CAST")
                    Text(marker + stringResource(R.string.reader_bookmark_open) + ": " + title, Modifier.clickable(onClick = CallbackAction(0, onClick as (Any) -> Unit, bookmark)))
                    @Suppress("UNCHECKED_CAST")
                    TextButton(onClick = CallbackAction(1, onLongPress as (Any) -> Unit, bookmark)) { Text(stringResource(R.string.reader_note_edit)) }
                }
            }
        }
    }
}

/** The one-time hint over the saved-page ribbons ([app.annotation.CoachMarkAction]); "Got it" passes [mark] to [onDismiss]. */
@Composable
fun RibbonsCoachMark(mark: y5.CoachMarkId, onDismiss: (Any?) -> Unit) {
    Row {
        Column {
            Text(stringResource(R.string.coach_ribbons_title))
            Text(stringResource(R.string.coach_ribbons_body))
        }
        TextButton(onClick = { onDismiss(mark) }) { Text(stringResource(R.string.coach_got_it)) }
    }
}
