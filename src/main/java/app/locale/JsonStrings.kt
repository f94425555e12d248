@file:JvmName("LocaleJsonStrings")

package app.locale

import org.json.JSONObject

/** The string at [key], or null when it is absent or JSON null. */
fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
