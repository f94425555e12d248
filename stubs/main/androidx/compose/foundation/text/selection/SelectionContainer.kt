// Stand-in for Compose foundation's SelectionContainer: its content is composed as it is; text
// selection does not happen here.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.EmitNode

@Composable
fun SelectionContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    EmitNode("layout", { it.modifier = modifier }) { content() }
}

@Composable
fun DisableSelection(content: @Composable () -> Unit) = content()

/** The colours of selected text and its handles. */
@androidx.compose.runtime.Immutable
class TextSelectionColors(val handleColor: androidx.compose.ui.graphics.Color, val backgroundColor: androidx.compose.ui.graphics.Color)

val LocalTextSelectionColors = androidx.compose.runtime.compositionLocalOf { v.b1_2.b }
