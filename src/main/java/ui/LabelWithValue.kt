package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A label over a bar filled to [progress] (0 to 1), then one line per segment. [content] is the
 * caller's handler, taken as it hands it on; no caller shows what it does here.
 */
@Composable
fun LabelWithValue(progress: Float, segments: List<*>, label: String, content: Function1<*, *>) {
    Column {
        Text(label)
        LinearProgressIndicator(progress = { progress })
        for (segment in segments) Text(segment as? String ?: segment.toString())
    }
}
