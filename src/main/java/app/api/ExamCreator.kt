/*
 * Builds the JSON body for a new teacher exam, posts it to "/teacher/exams" and turns the response
 * into an exam with parseExam.
 */
package app.api

import app.planner.model.PageScope
import org.json.JSONObject

class ExamCreator(
    private val repository: DocumentSyncRepository,
    private val documentId: String,
    private val title: String,
    private val questionCount: Int,
    private val difficulty: String,
    private val formCount: Int,
    private val scope: PageScope?,
    private val language: String?
) {
    suspend fun invokeSuspend(): Any? {
        val body = JSONObject()
            .put("document_id", documentId)
            .put("title", title)
            .put("n_questions", questionCount)
            .put("difficulty", difficulty)
            .put("n_forms", formCount)
            .apply {
                // The "scope" key is always sent, either as a page_from/page_to object or as an
                // explicit JSON null.
                if (scope != null) {
                    put(
                        "scope",
                        JSONObject()
                            .put("page_from", scope.pageFrom)
                            .put("page_to", scope.pageTo)
                    )
                } else {
                    put("scope", JSONObject.NULL)
                }
            }
            .apply {
                // Only the exact value "en" adds meta; any other language, including null, leaves
                // meta out.
                if (language == "en") {
                    put("meta", JSONObject().put("language", "en"))
                }
            }

        val api = repository.api
        return parseExam(JSONObject(api.postJson("/teacher/exams", body)))
    }
}
