/*
 * Fetches the agent configuration text from the client, parses it as a JSON object and copies its
 * fields into an AgentConfig, filling in fallback values for missing or blank entries.
 */
package app.api

import app.planner.model.AgentConfig
import org.json.JSONObject

/** Agent configuration + onboarding profile. */
internal suspend fun ExamRemoteRepository.loadAgentConfig(): AgentConfig {
    val o = JSONObject(client.getText("/agent/config"))
    val mimes = buildList {
        // An absent allowed_mimes array leaves the list empty; each entry is read with optString.
        o.optJSONArray("allowed_mimes")?.let { a -> for (i in 0 until a.length()) add(a.optString(i)) }
    }
    // Blank reason becomes null, while blank agent_name and role get default text.
    return AgentConfig(
        enabled = o.optBoolean("enabled"),
        reason = o.optString("reason").takeUnless { it.isBlank() },
        onboarded = o.optBoolean("onboarded"),
        dailyLimit = o.optInt("daily_limit", 30),
        usedToday = o.optInt("used_today", 0),
        maxFileMb = o.optInt("max_file_mb", 10),
        allowedMimes = mimes,
        welcome = o.optString("welcome_md", ""),
        agentName = o.optString("agent_name").ifBlank { "وكيل Tutorly" },
        role = o.optString("role").ifBlank { "student" },
        autoResumeWindowHours = o.optInt("auto_resume_window_hours", 24),
    )
}
