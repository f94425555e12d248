package markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.render.CitationText
import app.chat.render.MarkdownRenderer

/**
 * A reply's markdown drawn by the app's renderer: headings, lists, code, tables, quotes and maths.
 * While [streaming], maths is drawn as text (no web view per partial formula).
 */
@Composable
fun MarkdownText(text: String, color: Color, streaming: Boolean = false) {
    // renderMarkdown(markdown, textColor, modifier, mathSimplified, selectable, composer, changed,
    // defaults): the modifier is left to its default (bit 2).
    MarkdownRenderer.renderMarkdown(text, color.value.toLong(), Modifier, streaming, false, currentComposer as b0.i_2, 0, 4)
}

/** Citation markers in the reply's text ("[page 3 § 2]", "§ 2") in the form the reply shows them. */
fun normalizeCitations(s: String): String = CitationText.normalizeCitations(s)
