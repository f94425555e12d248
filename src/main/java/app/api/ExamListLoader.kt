package app.api

import app.content.toExamListItem
import org.json.JSONObject

/**
 * Fetches the teacher's exams and maps each returned item into a list model.
 */
internal class ExamListLoader(private val repository: DocumentSyncRepository) {
    suspend operator fun invoke(): List<ExamListItem> {
        val response = repository.api.getText("/teacher/exams")
        // A response without an items array gives an empty list; a non-object item makes
        // getJSONObject throw.
        val items = JSONObject(response).optJSONArray("items") ?: return emptyList()
        return (0 until items.length()).map { index ->
            items.getJSONObject(index).toExamListItem()
        }
    }
}
