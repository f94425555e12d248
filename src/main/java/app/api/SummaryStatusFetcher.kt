/*
 * Fetches one summary job by id and turns its JSON into a JobStatus. A missing status reads as
 * "queued", and each optional field stays null when it is absent or JSON null.
 */
package app.api

import app.planner.model.JobStatus
import org.json.JSONObject
import y3.optNullableString

internal class SummaryStatusFetcher(
    private val repository: PlanRemoteSource,
    private val summaryId: String,
) {
    suspend fun fetch(): JobStatus {
        return JSONObject(repository.api.getText("/summaries/$summaryId")).let { body ->
            val status = body.optString("status", "queued")
            // optString(name, default) возвращает "null"-строку при JSON-null — ложный truthy.
            // Для pdf_url проверяем isNull() явно.
            val pdfUrl: String? = if (body.isNull("pdf_url")) {
                null
            } else {
                // A blank pdf_url also becomes null, so callers see either a usable string or
                // null.
                body.optString("pdf_url").takeIf { it.isNotBlank() }
            }
            val errorCode: String? = body.optNullableString("error_code")
            // isNull is true for a missing key as well as for JSON null, so progress stays null
            // instead of 0; for example, {"sections_done": 3} gives a null total and 3 done.
            val sectionsTotal: Int? = if (body.isNull("sections_total")) null
                else body.optInt("sections_total")
            val sectionsDone: Int? = if (body.isNull("sections_done")) null
                else body.optInt("sections_done")
            JobStatus(
                status = status,
                url = pdfUrl,
                errorCode = errorCode,
                sectionsTotal = sectionsTotal,
                sectionsDone = sectionsDone,
            )
        }
    }
}
