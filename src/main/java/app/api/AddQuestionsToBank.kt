/*
 * Sends an exam id and its question ids, as a JSON array, to the teacher bank endpoint.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

suspend fun addQuestionsToBank(client: ApiClient, examId: String, questionIds: List<String>) {
    val body = JSONObject().put("exam_id", examId).put("question_ids", JSONArray(questionIds))
    client.postJson("/teacher/bank", body)
}
