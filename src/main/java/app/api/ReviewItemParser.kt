/*
 * Maps one review-item JSON object to a ReviewItem with a nested ReviewQuestion. Because the
 * object implements (JSONObject) -> ReviewItem, it can be passed wherever such a function is
 * expected. Missing fields take org.json's opt defaults: empty strings, 0 and false.
 */
package app.api

import app.planner.model.ReviewItem
import app.planner.model.ReviewQuestion
import org.json.JSONObject

internal object ReviewItemParser : (JSONObject) -> ReviewItem {
    override fun invoke(o: JSONObject): ReviewItem {
        // A missing "question" yields a ReviewQuestion with empty id, text, type and difficulty
        // and no options.
        val questionObj = o.optJSONObject("question") ?: JSONObject()

        // Strength is null when the key is absent or JSON null, and is otherwise read as a Double
        // and narrowed to Float.
        return ReviewItem(
            id = o.optString("item_id"),
            documentId = o.optString("document_id"),
            pageRef = o.optInt("page_ref"),
            paragraphRef = o.optNullableInt("paragraph_ref"),
            lapses = o.optInt("lapses"),
            streak = o.optInt("streak"),
            box = o.optInt("box"),
            strength = if (o.has("strength") && !o.isNull("strength")) o.optDouble("strength").toFloat() else null,
            freshQuestion = o.optBoolean("fresh_question"),
            question = ReviewQuestion(
                id = questionObj.optString("id"),
                type = questionObj.optNullableString("type").orEmpty(),
                text = questionObj.optString("text"),
                options = buildList {
                    // A missing options array gives an empty list, and non-string entries are
                    // converted by optString.
                    val arr = questionObj.optJSONArray("options")
                    if (arr != null) {
                        for (i in 0 until arr.length()) add(arr.optString(i))
                    }
                },
                difficulty = questionObj.optNullableString("difficulty").orEmpty()
            )
        )
    }
}
