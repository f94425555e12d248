package app.api

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's body text [label], tapped as a whole ([onClick]). */
@Composable
fun screenBody(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
}

/** A screen's footer: one text button labelled [label] that runs [onClick]. */
@Composable
fun screenFooter(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label) }
}
