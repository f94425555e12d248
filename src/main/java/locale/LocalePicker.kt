package locale

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The language menu: while [expanded], one item per entry of [locales] (its code as shown);
 * choosing one hands its code to [onSelect]; closing it calls [onDismiss].
 */
@Composable
fun LocalePicker(expanded: Boolean, locales: List<*>, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        for (locale in locales) {
            val code = locale.toString()
            DropdownMenuItem(text = { Text(code) }, onClick = { onSelect(code) })
        }
    }
}
