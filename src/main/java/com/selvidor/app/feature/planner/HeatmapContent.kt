package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.planner.model.QuizGrade
import app.planner.model.QuizQuestion
import com.selvidor.app.R
import java.time.LocalDate

/**
 * A heatmap of [weeks] weeks ending on [selectedDate]: one line per week, oldest first, each the
 * seven days' levels (a day missing from [levels], keyed by date or ISO date string, is 0).
 */
@Composable
fun HeatmapContent(levels: Map<*, *>, weeks: Int, selectedDate: LocalDate, modifier: Modifier = Modifier) {
    Column(modifier) {
        for (week in weeks - 1 downTo 0) {
            val end = selectedDate.minusDays(7L * week)
            Text((6 downTo 0).joinToString(" ") { val day = end.minusDays(it.toLong()); (levels[day] ?: levels[day.toString()] ?: 0).toString() })
        }
    }
}

/** One question of a quiz's summary: its number and text, whether it was answered right, and the grader's note. */
@Composable
fun showSummaryItem(question: QuizQuestion, i: Int, grade: QuizGrade?, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text("${i + 1}. ${question.text}")
        grade?.isCorrect?.let { Text(androidx.compose.ui.res.stringResource(if (it) R.string.quiz_correct else R.string.quiz_wrong)) }
        grade?.feedback?.let { Text(it) }
    }
}
