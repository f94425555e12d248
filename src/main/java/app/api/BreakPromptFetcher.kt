/*
 * Loads one session's break prompt with a GET whose query carries the URL-encoded session id, then
 * reads the nested "prompt" object, requiring four string fields before mapping the rest with
 * fallbacks.
 */
package app.api

import app.planner.model.BreakPrompt
import app.planner.model.SlotType
import org.json.JSONObject

/**
 * Fetches the break prompt for a session. Returns null when the response holds no complete prompt.
 */
internal class BreakPromptFetcher(
    private val repository: TaskApiClient,
    private val sessionId: String,
) {
    suspend fun fetch(): BreakPrompt? {
        // Encoding keeps ids that contain spaces, ampersands or other reserved characters from
        // breaking the query string.
        val enc = java.net.URLEncoder.encode(sessionId, "UTF-8")
        val body = repository.api.getText("/breaks/prompt?session_id=$enc")
        val p = JSONObject(body).optJSONObject("prompt") ?: return null
        val eventId = p.optStringOrNull("event_id") ?: return null
        val textAr = p.optStringOrNull("text_ar") ?: return null
        val source = p.optStringOrNull("source") ?: return null
        val grade = p.optStringOrNull("grade") ?: return null
        // This rejects a present but blank source or grade; event id and textAr get no such check
        // here.
        if (source.isBlank() || grade.isBlank()) return null
        // A missing category, or any value besides the four listed, becomes SlotType.Unknown, and
        // a missing repeat_hint becomes an empty string.
        return BreakPrompt(
            eventId = eventId,
            promptId = p.optString("id"),
            category = when (p.optStringOrNull("category")) {
                "evening" -> SlotType.Evening
                "general" -> SlotType.General
                "morning" -> SlotType.Morning
                "knowledge" -> SlotType.Knowledge
                else -> SlotType.Unknown
            },
            textAr = textAr,
            source = source,
            grade = grade,
            repeatHint = p.optStringOrNull("repeat_hint").orEmpty(),
        )
    }
}
