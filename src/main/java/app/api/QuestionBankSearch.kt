/*
 * Runs a teacher bank search by sending the query in the URL and mapping each returned item that
 * carries a question object into a TeacherBankItem.
 */
package app.api

import app.planner.model.TeacherBankItem
import content.parseQuestion
import java.net.URLEncoder
import org.json.JSONObject

internal class QuestionBankSearch(
    private val repo: WorkoutRepository,
    private val query: String,
) {

    suspend fun search(): List<TeacherBankItem> {
        // The query is form-encoded in UTF-8, so "a b" is sent as "a+b".
        val encoded = URLEncoder.encode(query, "UTF-8")
        val api = repo.api
        val o = JSONObject(api.getText("/teacher/bank?q=$encoded"))
        // A reply without an items array gives an empty list, not an error.
        val arr = o.optJSONArray("items") ?: return emptyList()
        val out = mutableListOf<TeacherBankItem>()
        for (i in 0 until arr.length()) {
            val jeRaw: JSONObject = arr.getJSONObject(i)
            // Items without a question object are skipped.
            val qo: JSONObject = jeRaw.optJSONObject("question") ?: continue
            out += TeacherBankItem(
                id = jeRaw.optString("id"),
                sourceTitle = jeRaw.optString("source_title"),
                question = parseQuestion(qo),
                createdAt = jeRaw.optString("created_at"),
            )
        }
        return out
    }
}
