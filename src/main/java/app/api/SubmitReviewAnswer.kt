/*
 * Posts the chosen answer index for one review item and maps the server's reply into a
 * ReviewOutcome.
 */
package app.api

import app.planner.model.ReviewOutcome
import app.json.optStringOrNull
import org.json.JSONObject

suspend fun TaskApiClient.submitReviewAnswer(
    itemId: String, questionId: String, answerIndex: Int,
): ReviewOutcome {
    val body = JSONObject()
        .put("question_id", questionId)
        .put("answer_index", answerIndex)
    val o = JSONObject(api.postJson("/review/items/$itemId/answer", body))
    // Absent fields fall back as follows: the item id to the requested one, the answer index to
    // -1, other numbers to 0, flags to false and the explanation to null.
    return ReviewOutcome(
        itemId = o.optStringOrNull("item_id") ?: itemId,
        correct = o.optBoolean("correct"),
        answerIndex = o.optInt("answer_index", -1),
        explanation = o.optStringOrNull("explanation"),
        pageRef = o.optInt("page_ref"),
        paragraphRef = parseParagraphRef(o, "paragraph_ref"),
        box = o.optInt("box"),
        returnsInDays = o.optInt("returns_in_days"),
        graduated = o.optBoolean("graduated"),
        brokeAStreak = o.optBoolean("broke_a_streak"),
        streakLost = o.optInt("streak_lost"),
    )
}
