/*
 * Asks the server to generate a quiz for a document, waiting up to 120 seconds, and parses the
 * reply into a Quiz.
 */
package app.api

import app.planner.model.PageScope
import org.json.JSONObject

suspend fun PlanRemoteSource.generateQuiz(
    documentId: String,
    questionCount: Int,
    difficulty: String,
    pageScope: PageScope?,
    language: String,
): Quiz {
    val body = JSONObject()
        .put("document_id", documentId)
        .put("n_questions", questionCount)
        .put("difficulty", difficulty)
    putScope(body, pageScope)
    // Only English is sent explicitly; any other language leaves the field out of the body.
    if (language == "en") body.put("language", "en")
    val text = api.requestWithTimeout(
        path = "/quizzes/generate",
        body = body,
        timeoutMs = 120_000,
    )
    return parseQuiz(JSONObject(text))
}
