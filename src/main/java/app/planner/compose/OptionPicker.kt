/*
 * Draws a titled row of filter chips, one per string in `items`. A tap only reports the chosen
 * string; the marked chip changes only when the caller passes a new `selected`.
 */
package app.planner.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A titled row of choices, the [selected] one marked; a tap hands the choice to [onSelected]. */
@Composable
fun OptionPicker(title: String, items: List<String>, selected: String, onSelected: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Chips are matched by string equality, so duplicate entries equal to `selected` are
            // all marked.
            for (item in items) FilterChip(selected = item == selected, onClick = { onSelected(item) }, label = { Text(item) })
        }
    }
}
