package app.update

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Fires a best-effort telemetry ping for one updater lifecycle event.
 *
 * A per-install device id is generated once and stored in the update preferences.
 * All failures are swallowed.
 */
internal suspend fun reportEvent(context: Context, event: String, versionCode: Int?) {
    // Every exception is swallowed here, including network errors and coroutine cancellation.
    runCatching {
        val prefs = context.getSharedPreferences("selvidor_update", Context.MODE_PRIVATE)
        // The id is created on the first event and reused afterwards. apply writes it
        // asynchronously.
        val deviceId = prefs.getString("device_id", null) ?: run {
            val generated = UUID.randomUUID().toString()
            prefs.edit().putString("device_id", generated).apply()
            generated
        }
        val payload = buildAnalyticsEvent(deviceId, event, versionCode)
        // The network call runs on IO.
        withContext(Dispatchers.IO) { sendTelemetry(payload) }
    }
}
