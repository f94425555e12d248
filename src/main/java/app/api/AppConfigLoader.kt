/*
 * Fetches the app-config JSON through the repository's API client and maps it into AppConfig,
 * turning any missing contact field into an empty string.
 */
package app.api

import app.planner.model.AppConfig
import org.json.JSONObject

/** Loads app settings such as support and social contact identifiers. */
internal class AppConfigLoader(private val repo: WorkoutRepository) {

    suspend fun load(): AppConfig {
        val api = repo.api
        val o = JSONObject(api.getText("/app-config"))
        // retentionDays is null when the key is absent or holds JSON null, because isNull is true
        // in both cases.
        return AppConfig(
            supportWhatsapp = o.optString("support_whatsapp", ""),
            supportTelegram = o.optString("support_telegram", ""),
            retentionDays =
                if (o.isNull("retention_days")) null else o.optInt("retention_days"),
            socialFacebook = o.optString("social_facebook", ""),
            socialTelegram = o.optString("social_telegram", ""),
            socialWhatsapp = o.optString("social_whatsapp", ""),
            socialInstagram = o.optString("social_instagram", ""),
        )
    }
}
