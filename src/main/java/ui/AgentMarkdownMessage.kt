package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import style.formatMessageContent

/** An agent reply's markdown as plain text in [color]; a user's own words are shown as typed. */
@Composable
fun AgentMarkdownMessage(text: String, color: Color, isUser: Boolean = false) {
    val shown = remember(text, isUser) { if (isUser) text else formatMessageContent(text) }
    Text(shown, color = color, style = MaterialTheme.typography.bodyLarge)
}
