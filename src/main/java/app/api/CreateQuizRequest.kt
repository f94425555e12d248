package app.api

import org.json.JSONObject

// Quiz generation gets its own 120 s request timeout.
suspend fun createQuiz(api: ApiClient, planId: String): String {
    val response =
        api.request(
            "/plans/sessions/$planId/quiz",
            JSONObject(),
            timeoutMs = 120_000,
        )
    // A response without quiz_id returns an empty string.
    return JSONObject(response).optString("quiz_id")
}
