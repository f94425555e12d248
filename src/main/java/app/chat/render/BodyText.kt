package app.chat.render

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A page of body text in [color]; the user can select and copy it when [selectable]. */
@Composable
fun BodyText(text: String, color: Color, selectable: Boolean = false) {
    if (selectable) SelectionContainer { Text(text, color = color) } else Text(text, color = color)
}
