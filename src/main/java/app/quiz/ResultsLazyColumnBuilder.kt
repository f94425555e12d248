/*
 * Emits the quiz results into a LazyListScope in a fixed order: a header, an optional companion
 * message naming missed pages, one review item per question keyed by id, then a trailing score
 * row. Missed pages come from joining grades to questions on id. Question ids therefore need to be
 * unique, both as lazy-list keys and for associateBy, where a later duplicate overwrites an
 * earlier one.
 */
package app.quiz

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.planner.model.QuizQuestion
import app.planner.model.QuizResult
import app.companion.CompanionLine
import app.ui.text.joinLabels
import app.ui.text.pageLabels
import com.selvidor.app.R

/**
 * Builds the full LazyColumn content for the quiz results:
 * a header item, optional "missed questions" summary, question list and the score row.
 */
class ResultsLazyColumnBuilder(
    private val questions: List<QuizQuestion>,
    private val grades: QuizResult,
    private val totalPct: String,
    private val answers: Map<String, Int>,
    private val onReviewClick: () -> Unit,
    private val extra: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val p = lazyListScope
        // --- Header ---
        p.item { QuizResultHeader(grades, totalPct) }

        // --- Missed-question summary ---
        // Turn the missed answers into page refs and pick a companion line about what to review.
        val pageRefById = questions.associateBy({ it.id }, { it.pageRef })
        // Only grades with isCorrect explicitly false count, so ungraded (null) ones are ignored,
        // and grades with no matching question are dropped. For example, misses on pages 7, 3 and
        // 7 become [3, 7].
        val missedPages =
            grades.grades
                .filter { it.isCorrect == false }
                .mapNotNull { pageRefById[it.questionId] }
                .distinct()
                .sorted()
        val summary =
            when {
                missedPages.isEmpty() -> null
                // A single missed page passes the raw page value as the argument, not a label
                // built by pageLabels.
                missedPages.size == 1 ->
                    CompanionLine(
                        messageId = "quiz-missed",
                        fallbackResId = R.string.companion_quiz_missed_one,
                        args = listOf(missedPages.first()),
                    )
                else -> {
                    // At most four pages are named. Six missed pages [1, 2, 4, 5, 8, 9] show 1, 2,
                    // 4 and 5 with more = 2 and pick the "more" string. Two to four pages give
                    // more = 0 and the "many" string.
                    val shown = missedPages.take(4)
                    val pageList = joinLabels(pageLabels(shown))
                    val more = missedPages.size - shown.size
                    if (more > 0) {
                        CompanionLine(
                            messageId = "quiz-missed",
                            fallbackResId = R.string.companion_quiz_missed_more,
                            args = listOf(pageList, more),
                        )
                    } else {
                        CompanionLine(
                            messageId = "quiz-missed",
                            fallbackResId = R.string.companion_quiz_missed_many,
                            args = listOf(pageList),
                        )
                    }
                }
            }
        if (summary != null) {
            p.item { CompanionMessage(summary) }
        }

        // --- Question list ---
        p.items(questions, key = { it.id }) { question ->
            QuizReviewItem(question, answers)
        }

        // --- Score row ---
        p.item(content = QuestionListItemContent(grades, totalPct, onReviewClick, extra))
    }
}
