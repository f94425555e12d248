@file:JvmName("Parsers")

package app.parsing

import app.planner.model.LibraryDocument
import app.planner.model.StudyProfile
import org.json.JSONArray
import org.json.JSONObject

/** The `/me` body (kept as the home snapshot's `me_json`) as the account's profile. */
fun String.parseProfile(): StudyProfile = parseProfileJson(JSONObject(this))

/** The `/documents` body (kept as the home snapshot's `documents_json`) as the library's documents. */
fun String.parseDocuments(): List<LibraryDocument> = parseDocumentList(this)

/** `id`, `display_name` (else `full_name`), `locale`, `status`; a teacher by `is_teacher` or `role`. */
fun parseProfileJson(o: JSONObject): StudyProfile = StudyProfile(
    o.optString("id"),
    o.optString("display_name").ifBlank { o.optString("full_name") },
    o.optString("locale"),
    o.optString("status"),
    o.optBoolean("is_teacher") || o.optString("role") == "teacher",
)

// A document's processing state as the models keep it (3 is ready; 1, 2 and 5 are still moving).
internal val documentStates = mapOf("uploading" to 1, "processing" to 2, "ready" to 3, "failed" to 4, "queued" to 5)

/** The documents of a list answer: an object with `items`, or a bare array. */
fun parseDocumentList(body: String): List<LibraryDocument> {
    val text = body.trim()
    val items = if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("items") ?: JSONArray()
    return (0 until items.length()).mapNotNull { items.optJSONObject(it) }.map { o ->
        LibraryDocument(
            o.optString("id"),
            if (o.isNull("title")) null else o.optString("title"),
            o.optString("mime"),
            o.optLong("size_bytes"),
            documentStates[o.optString("status")] ?: o.optInt("state").takeIf { it in 1..5 } ?: 2,
            o.optString("created_at"),
            if (o.isNull("pages")) null else o.optInt("pages"),
            o.optBoolean("blocked"),
            if (o.isNull("progress_note")) null else o.optString("progress_note"),
            if (o.isNull("fail_reason")) null else o.optString("fail_reason"),
        )
    }
}
