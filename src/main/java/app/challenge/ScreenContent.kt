/*
 * Makes one composable call chosen by kind, casting the generic first, second and modifier fields
 * to the types that composable needs.
 */
package app.challenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.planner.compose.LabelCard
import app.planner.compose.StatRow
import app.planner.model.QuizGrade
import app.planner.model.QuizQuestion
import com.selvidor.app.feature.planner.HeatmapContent
import com.selvidor.app.feature.planner.showSummaryItem
import java.time.LocalDate

/**
 * Callers must store values that match kind, because a wrong type throws ClassCastException during
 * composition. index stands for counts, value, weeks, style or item position. Only kind 3 reads
 * count, and kind 3 reads its color string from modifier.
 */
internal class ScreenContent(
    val kind: Int,
    val index: Int,
    val first: Any?,
    val second: Any?,
    val modifier: Any?,
    val count: Int,
) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> FilterRow(active = first as ChallengeFilter, counts = index, onSelect = second as (Int) -> Unit, modifier = modifier as Modifier)
            1 -> StatRow(label = first as Int?, value = index, color = second as Int?, modifier = modifier as Modifier)
            2 -> HeatmapContent(levels = first as Map<*, *>, weeks = index, selectedDate = second as LocalDate, modifier = modifier as Modifier)
            3 -> LabelCard(text = first as String, style = index, color = modifier as String, onChange = second as (String) -> Unit, count = count)
            else -> showSummaryItem(question = first as QuizQuestion, i = index, grade = second as QuizGrade, modifier = modifier as Modifier)
        }
    }
}
