package app.planner.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A statistic: its label (a string resource, when given) and its value. [color] is styling the row leaves to its caller. */
@Composable
fun StatRow(label: Int?, value: Int, color: Int?, modifier: Modifier = Modifier) {
    Row(modifier) {
        label?.let { Text(stringResource(it)) }
        Text(value.toString())
    }
}

/** A card holding an editable text; each edit goes to [onChange]. [count] is shown under it; [style] and [color] are styling. */
@Composable
fun LabelCard(text: String, style: Int, color: String, onChange: (String) -> Unit, count: Int) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.OutlinedTextField(value = text, onValueChange = onChange)
        Text(count.toString())
    }
}
