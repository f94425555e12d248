/*
 * Draws the score card: a ring filled by the score fraction, a rating line below it, and an
 * optional feedback chip. Every input is fixed in the constructor, and invoking the instance emits
 * the Compose UI, so the same object can be called from any composable scope.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.planner.content.PlannerContentLambda
import app.theme.CardSpacing
import app.theme.ExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.DifficultyChip
import com.selvidor.app.feature.planner.ComposeUtils

/**
 * The ring's inner content is built from index, quizColors and style, while mode is read only for
 * the feedback chip.
 */
class ScoreCardContent(
    private val score: Float,
    private val containerColor: Long,
    private val excellent: Boolean,
    private val quizColors: ExtendedColors,
    private val feedback: String?,
    private val mode: Int,
    private val index: Int,
    val style: State<*>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ComposeUtils.ScoreRing(
                fraction = score,
                sizeDp = 110,
                strokeDp = 11,
                trackColor = containerColor,
                content = PlannerContentLambda(index, quizColors, style)
            )
            Spacer(Modifier.height(CardSpacing.itemGap))

            // The excellent flag is checked before the score, so it wins whatever the score is;
            // otherwise 0.5 gives the good text and 0.3 the fair text, with 0.4 itself counting as
            // good.
            Text(
                text = if (excellent) {
                    androidx.compose.ui.res.stringResource(R.string.quiz_score_excellent)
                } else if (score >= 0.4f) {
                    androidx.compose.ui.res.stringResource(R.string.quiz_score_good)
                } else {
                    androidx.compose.ui.res.stringResource(R.string.quiz_score_fair)
                },
                color = quizColors.inkSoft,
                style = MaterialTheme.typography.bodyMedium
            )

            // With null feedback, neither the spacer nor the chip is drawn.
            feedback?.let {
                Spacer(Modifier.height(CardSpacing.itemGap))
                // Infix calls group left to right, so this is (mode shr 6) and 0xe; for example
                // mode 960 shifts to 15, and 15 and 14 gives 14.
                DifficultyChip(mode shr 6 and 0xe, it)
            }
        }
    }
}
