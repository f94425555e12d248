package app.quiz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.render.MarkdownRenderer

/** The app's markdown renderer as the quiz cards call it, with named arguments. */
object QuizMarkdown {
    /** [markdown] in [textColor] (maths drawn in full, text not selectable). */
    @Composable
    fun renderMarkdown(markdown: String, textColor: Color, modifier: Modifier = Modifier) {
        MarkdownRenderer.renderMarkdown(markdown, textColor.value.toLong(), modifier as m0.m_2, false, false, currentComposer as b0.i_2, 0, 0)
    }
}

/** The free-text answer field's placeholder, in the faint ink. */
@Composable
fun AnswerPlaceholder(palette: app.theme.ExtendedColors) {
    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.quiz_free_text_placeholder), color = palette.inkFaint)
}
