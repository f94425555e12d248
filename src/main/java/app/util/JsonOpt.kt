@file:JvmName("JsonOpt")

package app.util

import org.json.JSONObject

/** The string at [key], or null when it is absent or JSON null (where optString gives "null"). */
fun JSONObject.optNullableString(key: String): String? = if (isNull(key)) null else optString(key)

/** The string at [key], or null when it is absent or JSON null. */
fun JSONObject.optStringOrNull(key: String): String? = optNullableString(key)

/** The same reader under the name the companion cards use. */
fun JSONObject.nullableString(key: String): String? = optNullableString(key)
