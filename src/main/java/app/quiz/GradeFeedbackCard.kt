/*
 * Builds the column content for a graded question as a ColumnScope lambda: a tinted circular badge
 * with a cross or check icon, the numbered question as markdown, then feedback and an explanation.
 * The feedback and the explanation each appear only when the grade carries non-blank text for
 * them. The caller chooses the badge color and the correct flag, and this lambda only reads them.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.quiz.QuizMarkdown as MarkdownRenderer
import app.locale.LocaleManager
import app.planner.model.QuizGrade
import app.planner.model.QuizQuestion
import app.theme.ExtendedColors
import app.theme.Spacing
import com.selvidor.app.R

/**
 * Content of a graded question's card: result badge, numbered question text,
 * optional feedback and the optional explanation under a "why" label.
 */
fun GradeFeedbackCard(
    index: Int,
    question: QuizQuestion,
    palette: ExtendedColors,
    grade: QuizGrade?,
    color: Color,
    correct: Boolean?,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The disc uses the same color as the icon at 16% alpha, so the full-strength icon tint
        // stands out against a lighter background of matching hue.
        Box(
            modifier = Modifier.size(26.dp).clip(CircleShape).background(color.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center,
        ) {
            // Only an explicit false shows the cross, so both a null correct flag and true show
            // the check.
            Icon(
                imageVector = if (correct == false) Icons.Filled.Close else Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = color,
            )
        }
        Spacer(modifier = Modifier.width(Spacing.medium))
    }
    MarkdownRenderer.renderMarkdown(
        markdown = "$index. ${question.text}",
        textColor = palette.ink,
    )
    val feedback = grade?.feedback
    if (!feedback.isNullOrBlank()) {
        // A null grade or blank feedback skips the spacer as well as the text, so no empty gap is
        // left.
        Spacer(modifier = Modifier.height(Spacing.small))
        Text(
            text = feedback,
            color = palette.inkSoft,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    val explanation = grade?.explanation
    if (!explanation.isNullOrBlank()) {
        Spacer(modifier = Modifier.height(Spacing.small))
        // The label is read through LocaleManager's context rather than stringResource. If both
        // the context and the fallback are null, requireNotNull throws IllegalArgumentException
        // during composition, but only for cards that have an explanation.
        val ctx = LocaleManager.context ?: LocaleManager.fallbackContext
        requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
        Text(
            text = ctx.getString(R.string.quiz_why_label),
            color = palette.primary,
            style = MaterialTheme.typography.labelMedium,
        )
        MarkdownRenderer.renderMarkdown(
            markdown = explanation,
            textColor = palette.inkSoft,
        )
    }
}
