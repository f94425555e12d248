package app.update

import app.api.postJson
import org.json.JSONObject

/** Sends one telemetry event to `/app/telemetry`. */
internal suspend fun sendTelemetry(event: JSONObject): String =
    UpdateController.api.postJson("/app/telemetry", event)
