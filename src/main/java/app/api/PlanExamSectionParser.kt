/*
 * Maps one exam section JSON object to PlanExamSection, defaulting index to 0 and passing the
 * questions array through parseList with PlanExamQuestionParser.
 */
package app.api

import app.planner.model.PlanExamSection
import org.json.JSONObject

internal object PlanExamSectionParser : (JSONObject) -> PlanExamSection {
    override fun invoke(json: JSONObject): PlanExamSection = json.run {
        val title = optString("title")
        PlanExamSection(
            index = optInt("index", 0),
            title = title,
            documentId = optString("document_id"),
            pageFrom = optNullableInt("page_from"),
            pageTo = optNullableInt("page_to"),
            questions = optJSONArray("questions").parseList(PlanExamQuestionParser),
        )
    }
}
