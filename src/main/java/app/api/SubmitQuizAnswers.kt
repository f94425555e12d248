/*
 * Sends a learner's quiz answers and turns the graded reply into a QuizResult with score, total
 * and one grade per returned entry.
 */
package app.api

import app.planner.model.QuizAnswer
import app.planner.model.QuizGrade
import app.planner.model.QuizResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * [POST] /quizzes/{id}/submit. Sends the learner's choices and parses the grades.
 */
suspend fun PlanRemoteSource.SubmitQuizAnswers(quizId: String, answers: List<QuizAnswer>): QuizResult {
    val arr = JSONArray()
    answers.forEach { answer ->
        val o = JSONObject().put("question_id", answer.questionId)
        // Null answer fields are left out, so an entry with neither sends only its question_id.
        if (answer.answerIndex != null) o.put("answer_index", answer.answerIndex)
        if (answer.attemptedText != null) o.put("attempted_text", answer.attemptedText)
        arr.put(o)
    }
    val body = JSONObject().put("answers", arr)
    // Grading may take up to 120 000 ms before the request times out.
    val res = api.requestJson("/quizzes/$quizId/submit", body, timeoutMs = 120_000)
    val json = JSONObject(res)
    // A missing grades array gives an empty grade list, not an error.
    val grades = json.optJSONArray("grades") ?: JSONArray()
    return QuizResult(
        score = json.optInt("score"),
        total = json.optInt("total"),
        grades = (0 until grades.length()).map { i ->
            val g = grades.getJSONObject(i)
            // An is_correct that is absent or JSON null maps to null, which keeps an unknown
            // result apart from false.
            QuizGrade(
                questionId  = g.optString("question_id"),
                isCorrect   = if (g.isNull("is_correct")) null else g.optBoolean("is_correct"),
                rationale   = g.str("rationale"),
                explanation = g.str("explanation"),
            )
        },
    )
}
