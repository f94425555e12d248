package app.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** A short message shown over a screen; [id] tells two equal texts apart. */
data class ToastMessage(val text: String, val id: Long = System.nanoTime())

/** Shows [message] for four seconds, then calls [onDismiss]. */
@Composable
fun ToastHost(message: ToastMessage?, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    if (message == null) return
    LaunchedEffect(message) {
        delay(4000L)
        onDismiss()
    }
    Box(modifier) {
        Snackbar(modifier = Modifier.padding(16.dp)) { Text(message.text) }
    }
}
