package app.api

import org.json.JSONObject

/** Requests the final exam of a plan and parses the response. */
internal class FetchFinalExam(private val repository: TaskApiClient, private val planId: String) {
    suspend operator fun invoke(): Triple<String, String, List<PlannerQuizQuestion>> {
        val path = "/plans/$planId/final-exam"
        // Posts an empty JSON body and hands the whole response to parseExamPayload.
        return JsonArrayParsers.parseExamPayload(repository.api.post(path, JSONObject()) as String)
    }
}
