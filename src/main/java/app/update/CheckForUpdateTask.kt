package app.update

import android.content.Context
import android.util.Log
import com.selvidor.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The version-check pipeline: fetch, store the update-check settings, and branch
 * on the result into up-to-date / available / failed.
 */
internal suspend fun checkForUpdate(userInitiated: Boolean, context: Context) {
    // Set before the fetch so that checkForUpdates ignores further calls until this check settles.
    UpdateController.updateState.value = Checking
    runCatching { withContext(Dispatchers.IO) { fetchVersionJson() } }
        .onFailure { error ->
            Log.w(TAG, "version check failed", error)
            // Only a check the user started surfaces the failure as Failed. Any other drops back
            // to Idle.
            UpdateController.updateState.value =
                if (userInitiated) Failed(null, R.string.update_failed) else Idle
            // This is a non-local return from the inline lambda, so the whole function exits here.
            return
        }
        .getOrNull()?.let { body ->
            runCatching {
                val json = JSONObject(body)
                val enabled = json.optBoolean("auto_check_enabled", true)
                // Missing keys default to enabled and 12 hours. The interval is clamped to 1..168,
                // so 0 becomes 1 and 500 becomes 168.
                val intervalHours = json.optInt("check_interval_hours", 12).coerceIn(1, 168)
                // If the body is not a JSON object, settings stays null and nothing is stored, but
                // the check still goes on.
                UpdateSettings(enabled = enabled, intervalHours = intervalHours)
            }.getOrNull()?.let { settings ->
                // Persist the remotely configured update-check settings.
                context.getSharedPreferences("selvidor_update", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("auto_check", settings.enabled)
                    .putInt("interval_hours", settings.intervalHours)
                    .putLong("last_check_ms", System.currentTimeMillis())
                    .apply()
            }
            UpdateController.logEvent("check", null)
            // A parse failure counts as up to date rather than as a failure.
            val info = runCatching { body.parseUpdateInfo() }.getOrNull()
            if (info == null) {
                UpdateController.updateState.value = UpToDate
                UpdateController.installing.value = false
            } else {
                UpdateController.updateState.value = Available(info)
                UpdateController.installing.value = true
            }
        }
}
