package app.api

import org.json.JSONObject

/** The int at [key], or null when it is absent, JSON null or not a number. */
internal fun JSONObject.optIntOrNull(key: String): Int? =
    if (isNull(key)) null else (opt(key) as? Number)?.toInt() ?: optString(key).toIntOrNull()
