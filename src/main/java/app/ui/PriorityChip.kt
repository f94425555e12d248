/*
 * Shows one priority as a Material filter chip, with the localized label for that Priority value;
 * selection state and clicks pass straight through to FilterChip.
 */
package app.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pdf.model.Priority
import com.selvidor.app.R

/** One priority chip of a saved page: its name, marked when [selected]. */
@Composable
fun PriorityChip(priority: Priority, selected: Boolean, onClick: () -> Unit) {
    // The when has no else branch, so a new Priority value stops compilation here until it is
    // given a label string.
    val label = stringResource(
        when (priority) {
            Priority.LOW -> R.string.reader_priority_low
            Priority.NORMAL -> R.string.reader_priority_normal
            Priority.HIGH -> R.string.reader_priority_high
        }
    )
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}
