package app.api

import org.json.JSONArray
import org.json.JSONObject

/** Array and number readers the card and exam parsers share. */
object JsonArrayParsers {
    /** The int at [key], or null when it is absent, JSON null or not a number. */
    @JvmStatic
    fun optIntOrNull(o: JSONObject, key: String): Int? = o.optIntOrNull(key)

    /** A count's [text] in the app language's digits. */
    @JvmStatic
    fun formatCount(text: String): String = app.locale.localizeDigits(text)

    /** Each object of [array] through [mapper]; an absent array gives an empty list. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> mapArray(array: JSONArray?, mapper: (Any?) -> Any?): List<T> = parseArray(array) { mapper(it) as T }

    /**
     * A final exam as the create call answers it: its id, its status and every section's
     * questions in order.
     */
    @JvmStatic
    fun parseExamPayload(text: String): Triple<String, String, List<PlannerQuizQuestion>> {
        val o = JSONObject(text)
        val questions = o.optJSONArray("sections").parseList(PlanExamSectionParser).flatMap {
            @Suppress("UNCHECKED_CAST")
            it.questions as List<PlannerQuizQuestion>
        }
        return Triple(o.optString("exam_id"), o.optString("status"), questions)
    }
}
