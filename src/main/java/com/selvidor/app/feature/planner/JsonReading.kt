@file:JvmName("JsonReading")

package com.selvidor.app.feature.planner

import android.util.Base64
import java.io.Reader
import org.json.JSONObject

/** The whole text of a reader. */
fun Reader.readAll(): String = readText()

/** The string at [key], or null when it is absent, JSON null or blank. */
fun optNonBlankString(json: JSONObject, key: String): String? =
    if (json.isNull(key)) null else json.optString(key).takeIf { it.isNotBlank() }

/** The int at [key], or null when it is absent, JSON null or not a number. */
fun JSONObject.optIntOrNull(key: String): Int? =
    if (isNull(key)) null else (opt(key) as? Number)?.toInt() ?: optString(key).toIntOrNull()

/** The long at [key], or null when it is absent, JSON null or not a number. */
fun JSONObject.getOptionalLong(key: String): Long? =
    if (isNull(key)) null else (opt(key) as? Number)?.toLong() ?: optString(key).toLongOrNull()

/** The strings of the array at [key]; empty when it is absent. */
fun JSONObject.getStringList(key: String): List<String> {
    val array = optJSONArray(key) ?: return emptyList()
    return List(array.length()) { array.optString(it) }
}

/**
 * The payload of a JWT (its middle part, base64url) as JSON, or null when [token] is not a JWT.
 * The signature is not checked: the app only reads its own session's claims (sub, email, name).
 */
fun decodeTokenPayload(token: String): JSONObject? = try {
    val parts = token.split('.')
    if (parts.size < 2) {
        null
    } else {
        val bytes = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        JSONObject(String(bytes, Charsets.UTF_8))
    }
} catch (_: Exception) {
    null
}
