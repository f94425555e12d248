package app.quiz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.planner.model.QuizResult
import app.theme.Spacing
import com.selvidor.app.feature.planner.PlannerMenu

/** Last item of the results list: a small gap followed by the score row and its action. */
fun QuestionListItemContent(
    item: QuizResult,
    title: String,
    onClick: () -> Unit,
    flags: Int,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Spacing.small))
    PlannerMenu(item.score, item.total, title, onClick, flags)
}
