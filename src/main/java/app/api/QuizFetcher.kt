/*
 * Gets a quiz by id and hands the parsed JSON object to the repository's parseQuiz.
 */
package app.api

import org.json.JSONObject

class QuizFetcher(
    private val repository: PlanRemoteSource,
    private val quizId: String
) {
    suspend fun invokeSuspend(): Any? {
        val api = repository.api
        return repository.parseQuiz(
            JSONObject(api.getText("/quizzes/$quizId"))
        )
    }
}
