@file:JvmName("ContentParsers")

package app.content

import app.planner.model.TeacherQuestion
import app.planner.model.TeacherExamSummary
import org.json.JSONArray
import org.json.JSONObject

// Readers for the teacher exam and question bank answers (the keys mirror what the app writes).

/** A teacher question: `id`, `type`, `text`, `options`, `answer_index`, `page_ref`, `paragraph_ref`, `expected_answer`, `explanation`. */
fun parseQuestion(o: JSONObject): TeacherQuestion = TeacherQuestion(
    o.optString("id"),
    o.optString("type"),
    o.optString("text"),
    toStringList(o.optJSONArray("options")),
    if (o.isNull("answer_index")) null else o.optInt("answer_index"),
    nonBlank(o, "page_ref"),
    nonBlank(o, "paragraph_ref"),
    nonBlank(o, "expected_answer"),
    nonBlank(o, "explanation"),
)

private fun nonBlank(o: JSONObject, key: String): String? = if (o.isNull(key)) null else o.optString(key).takeIf { it.isNotBlank() }

/** An exam's status as the models keep it: 1 pending (still being written), 2 ready, 3 failed. */
fun statusOrdinal(status: String): Int = when (status) {
    "ready" -> 2
    "failed" -> 3
    else -> 1
}

/** The strings of [array]; empty when it is absent. */
fun toStringList(array: JSONArray?): List<String> =
    if (array == null) emptyList() else List(array.length()) { array.optString(it) }

/** One entry of the teacher's exam list. */
fun JSONObject.toExamListItem(): TeacherExamSummary = TeacherExamSummary(
    optString("id"),
    optString("document_id"),
    optString("title"),
    optString("difficulty", "medium"),
    optInt("n_questions", 10),
    optInt("n_forms", 1),
    statusOrdinal(optString("status", "pending")),
    optString("created_at"),
)
