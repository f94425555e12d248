@file:JvmName("JsonReaders")

package app.api

import app.planner.model.DayArtifact
import app.planner.model.PlanStreak
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

// Readers the API calls share. A key that is absent or JSON null reads as null (where optString
// would give "" or the text "null"); an absent array reads as an empty list.

fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)

fun JSONObject.optNullableString(key: String): String? = optStringOrNull(key)

/** The same reader under its short name. */
fun JSONObject.str(key: String): String? = optStringOrNull(key)

fun JSONObject.optNullableInt(key: String): Int? = optIntOrNull(key)

fun JSONObject.optIntField(key: String): Int? = optIntOrNull(key)

/** Each object of [array] through [parse]; entries that are not objects are skipped. */
fun <T> parseArray(array: JSONArray?, parse: (JSONObject) -> T): List<T> {
    if (array == null) return emptyList()
    return (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let(parse) }
}

@JvmName("parseArrayOf")
fun <T> JSONArray?.parseArray(parse: (JSONObject) -> T): List<T> = parseArray(this, parse)

fun <T> JSONArray?.parseList(parse: (JSONObject) -> T): List<T> = parseArray(this, parse)

fun <T> JSONArray?.mapObjects(parse: (JSONObject) -> T): List<T> = parseArray(this, parse)

fun <T> JSONArray?.parseBlocks(parse: (JSONObject) -> T): List<T> = parseArray(this, parse)

fun <T> parsePlanList(array: JSONArray?, parse: (JSONObject) -> T): List<T> = parseArray(array, parse)

/** The strings of [array]; empty when it is absent. */
fun jsonArrayToList(array: JSONArray?): List<String> =
    if (array == null) emptyList() else List(array.length()) { array.optString(it) }

/** A plan streak (`current`, `longest`, `today_done`); an absent object is a streak of nothing. */
fun parseStreak(o: JSONObject?): PlanStreak =
    PlanStreak(o?.optInt("current") ?: 0, o?.optBoolean("today_done") ?: false, o?.optInt("longest") ?: 0)

fun JSONObject?.toStreak(): PlanStreak = parseStreak(this)

/** A day's summary or diagram (`id`, `status`, `ready`); null when the day has none. */
fun JSONObject?.parseDayArtifact(): DayArtifact? =
    this?.let { DayArtifact(it.optString("id"), it.optString("status"), it.optBoolean("ready")) }

/** A paragraph reference: an int, or null when absent, JSON null or negative. */
fun parseParagraphRef(o: JSONObject, key: String): Int? = o.optIntOrNull(key)?.takeIf { it >= 0 }

/** An ISO-8601 time as epoch millis; 0 when absent or not a time. */
fun parseTimestamp(text: String?): Long =
    text?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
