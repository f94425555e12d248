package app.api

import app.planner.model.PlanExamQuestion
import org.json.JSONObject

// JSON → PlanExamQuestion mapper; non-string option entries are skipped.
internal val examQuestionParser: (JSONObject) -> PlanExamQuestion = { o ->
    PlanExamQuestion(
        id = o.optString("id"),
        type = o.optString("type"),
        text = o.optString("text"),
        options = o.optJSONArray("options")?.let { arr ->
            (0 until arr.length()).mapNotNull { i ->
                (arr.opt(i) as? String)
            }
        } ?: emptyList(),
        answerIndex = o.optNullableInt("answer_index"),
        explanation = o.optString("explanation")
    )
}
