/*
 * Posts a summary request for one document and returns the "summary_id" from the response. The
 * body carries the document ID, whatever putScope adds for the scope, and optional language and
 * style options.
 */
package app.api

import app.planner.model.PageScope
import app.planner.model.SummaryStyle
import org.json.JSONObject

/** Requests a new summary for a document and returns the created summary's ID. */
internal class CreateSummary(
    private val repository: PlanRemoteSource,
    private val documentId: String,
    private val scope: PageScope?,
    private val languageCode: String,
    private val options: SummaryStyle?,
) {
    suspend operator fun invoke(): String {
        val body = JSONObject().put("document_id", documentId)
        repository.putScope(body, scope)
        // Only "en" is sent, and any other code leaves "language" out.
        if (languageCode == "en") body.put("language", "en")
        options?.let { body.put("options", it.toJson()) }
        return JSONObject(repository.api.post("/summaries", body) as String).getString("summary_id")
    }
}
