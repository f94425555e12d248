package app.api

import app.planner.model.AgentPulse
import app.planner.model.AgentPulseSkill
import org.json.JSONObject

/**
 * Fetches the agent pulse from /agent/pulse: when memory and persona were last updated,
 * and the new skills. Blank or "null" timestamps become null.
 */
internal class AgentPulseFetcher(private val repository: ExamRemoteRepository) {
    suspend fun fetch(): AgentPulse {
        val obj = JSONObject(repository.client.getText("/agent/pulse"))
        // optString returns the text "null" for a JSON null, so that text is treated as absent,
        // like a blank value.
        fun ts(key: String) = obj.optString(key).takeIf { it.isNotBlank() && it != "null" }
        val skills = mutableListOf<AgentPulseSkill>()
        val arr = obj.optJSONArray("new_skills")
        if (arr != null) for (i in 0 until arr.length()) {
            // Entries in new_skills that are not objects are skipped, and a missing array gives an
            // empty list.
            val s = arr.optJSONObject(i) ?: continue
            skills += AgentPulseSkill(
                s.optString("name"),
                s.optString("description"),
                s.optString("updated_at").takeIf { it.isNotBlank() && it != "null" },
            )
        }
        return AgentPulse(
            memoryUpdatedAt = ts("memory_updated_at"),
            personaUpdatedAt = ts("persona_updated_at"),
            newSkills = skills,
        )
    }
}
