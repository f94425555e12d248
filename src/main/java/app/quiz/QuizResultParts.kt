package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.companion.CompanionLine
import app.planner.model.QuizQuestion
import app.planner.model.QuizResult
import com.selvidor.app.R

/** The results' header: "your score", the score out of the total and the percentage [totalPct]. */
@Composable
fun QuizResultHeader(result: QuizResult, totalPct: String) {
    Column {
        Text(stringResource(R.string.quiz_your_score), style = MaterialTheme.typography.titleLarge)
        Text("${result.score} / ${result.total}")
        Text(totalPct)
    }
}

/** A companion [line]: its text formatted with its arguments. */
@Composable
fun CompanionMessage(line: CompanionLine) {
    Text(stringResource(line.bodyRes, *line.args.map { it as Any }.toTypedArray()), style = MaterialTheme.typography.bodyMedium)
}

/** A question under review: its text, the option picked in [answers] (by question id) and its page. */
@Composable
fun QuizReviewItem(question: QuizQuestion, answers: Map<String, Int>) {
    Column(Modifier.padding(vertical = 6.dp)) {
        Text(question.text)
        answers[question.id]?.let { question.options.getOrNull(it) }?.let { Text(it) }
        Text(stringResource(R.string.quiz_page_reference, question.pageRef))
    }
}
