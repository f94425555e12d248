@file:JvmName("JsonStrings")

package y3

import org.json.JSONObject

/** The string at [key], or null when it is absent or JSON null. */
fun JSONObject.optNullableString(key: String): String? = if (isNull(key)) null else optString(key)
