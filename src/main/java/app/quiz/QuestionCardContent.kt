/*
 * Produces the body of a question card as a ColumnScope lambda: a number badge, the question as
 * markdown, a page-reference row and then an input. A question with an empty options list gets a
 * multi-line outlined text field bound to answerText and onValueChange. Otherwise each option
 * becomes a row whose selected state compares selectedIndex with its position. The lambda holds no
 * state of its own, reports every change through the callbacks, and passes enabled to whichever
 * input is shown.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.quiz.QuizMarkdown as MarkdownRenderer
import app.planner.model.QuizQuestion
import app.theme.ExtendedColors
import app.theme.Spacing
import com.selvidor.app.R
import com.selvidor.app.feature.planner.QuizOptionRow

/**
 * Content of a question card: number badge, question text, page chip and either a
 * free-text answer field (no options) or the list of options.
 */
fun QuestionCardContent(
    question: QuizQuestion,
    palette: ExtendedColors,
    answerText: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    questionNumber: Int,
    selectedIndex: Int?,
    onSelect: (Int) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The badge shows questionNumber as the caller passes it, not anything taken from the
        // question, so its numbering follows the caller's order.
        Box(
            modifier = Modifier.size(28.dp).clip(CircleShape).background(palette.primarySoft),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = questionNumber.toString(),
                color = palette.onPrimarySoft,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Spacer(modifier = Modifier.width(Spacing.medium))
    }
    MarkdownRenderer.renderMarkdown(
        markdown = question.text,
        textColor = palette.ink,
        modifier = Modifier.padding(bottom = Spacing.medium),
    )
    Spacer(modifier = Modifier.height(6.dp))
    e7.x.h(
        stringResource(R.string.quiz_page_reference, question.pageRef.toString()),
        palette.surfaceMuted,
        palette.inkSoft,
    )
    Spacer(modifier = Modifier.height(Spacing.medium))
    val options = question.options
    if (options.isEmpty()) {
        // The container color is the same when focused, unfocused or disabled, and the border is
        // transparent except when focused, so only focus changes the field's look. maxLines = 3
        // caps its visible height at three lines.
        OutlinedTextField(
            value = answerText,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = { AnswerPlaceholder(palette) },
            maxLines = 3,
            shape = RoundedCornerShape(14),
            colors =
                OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = palette.surfaceMuted,
                    unfocusedContainerColor = palette.surfaceMuted,
                    disabledContainerColor = palette.surfaceMuted,
                    focusedBorderColor = palette.primary,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent,
                    errorBorderColor = Color.Transparent,
                ),
        )
    } else {
        // A null selectedIndex highlights no row; with four options and selectedIndex 2, only the
        // third row is selected. remember keyed on onSelect and index keeps the same click lambda
        // across recompositions while both stay unchanged.
        options.forEachIndexed { index, option ->
            QuizOptionRow(
                text = option,
                selected = selectedIndex == index,
                enabled = enabled,
                onClick = remember(onSelect, index) { { onSelect(index) } },
            )
            // Gaps go only between rows: with three options, indices 0 and 1 get a spacer after
            // them and index 2 does not.
            if (index < options.lastIndex) {
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}
