/*
 * Fetches a plan's final exam and passes the raw response text to parseFinalExam.
 */
package app.api

class FinalExamFetcher(
    private val repository: TaskApiClient,
    private val planId: String
) {
    suspend fun invokeSuspend(): Any? {
        val api = repository.api
        return parseFinalExam(api.getText("/plans/$planId/final-exam"))
    }
}
