/*
 * Fetches one page of annotations over HTTP and turns each JSON object into an AnnotationRecord,
 * filling in defaults for any missing field. The optional documentId and since filters become
 * query parameters. Array entries that are not objects are skipped. The method returns the
 * server's next_cursor together with a syncCursor, which is the largest per-item cursor found
 * while mapping.
 */
package app.api

import app.pdf.model.AnnotationKind
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.pdf.model.Priority
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

class AnnotationsFetcher(
    private val repository: ApiRepository,
    private val documentId: String?,
    private val since: String?
) {
    suspend fun invokeSuspend(): AnnotationPage {
        val api = repository.client
        val query = buildList {
            if (documentId != null) add("document_id=$documentId")
            if (since != null) add("since=${URLEncoder.encode(since, "UTF-8")}")
        }.joinToString("&")

        // With both filters null the query is empty and the path is just "/annotations"; with
        // documentId "d1" and no since it becomes "/annotations?document_id=d1".
        val path = if (query.isEmpty()) "/annotations" else "/annotations?$query"
        val json = JSONObject(api.getText(path))
        // A response without an "annotations" array produces a page with no items.
        val arr = json.optJSONArray("annotations") ?: JSONArray()
        var nextCursor: String? = null

        val items = buildList(arr.length()) {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // When "rect" is absent every coordinate falls back to 0.
                val rect = o.optJSONObject("rect")

                add(
                    AnnotationRecord(
                        annotationId = o.optString("id"),
                        documentId = o.optString("document_id"),
                        pageNo = o.optInt("page_no", 0),
                        rect = NormRect(
                            x = (rect?.optDouble("x", 0.0) ?: 0.0).toFloat(),
                            y = (rect?.optDouble("y", 0.0) ?: 0.0).toFloat(),
                            w = (rect?.optDouble("w", 0.0) ?: 0.0).toFloat(),
                            h = (rect?.optDouble("h", 0.0) ?: 0.0).toFloat()
                        ),
                        paragraphIdx = o.optInt("paragraph_idx", -1),
                        charStart = o.optInt("char_start", -1),
                        charEnd = o.optInt("char_end", -1),
                        color = o.optNullableString("color") ?: "yellow",
                        kind = AnnotationKind.values()
                            .firstOrNull {
                                // Kind is matched by trimmed, lowercased label, so " Note "
                                // matches label "note"; unknown or missing kinds take the first
                                // enum constant. Priority differs: it is null when absent and
                                // NORMAL when present but unrecognised.
                                it.label == o.optNullableString("kind")?.trim()?.lowercase()
                            } ?: AnnotationKind.values()[0],
                        priority = o.optNullableString("priority")?.let { raw ->
                            Priority.entries.firstOrNull { it.label == raw.trim().lowercase() }
                                ?: Priority.NORMAL
                        },
                        note = o.optNullableString("note"),
                        strokePoints = o.optNullableString("stroke_points").orEmpty(),
                        clientUpdatedAt = parseTimestamp(o.optNullableString("client_updated_at")),
                        deletedAt = o.optNullableString("deleted_at")?.let(::parseTimestamp),
                        deviceId = o.optNullableString("device_id").orEmpty()
                    )
                )

                // Keep the highest cursor seen on this page
                o.optNullableString("cursor")?.let { cursor ->
                    val current = nextCursor
                    // Cursors are compared as strings, so the order is lexicographic; for "a3",
                    // "a7", "a5" the result is "a7", and "b" ranks above "a10".
                    if (current == null || cursor > current) nextCursor = cursor
                }
            }
        }

        // syncCursor stays null when no item carried a cursor, whatever next_cursor says.
        return AnnotationPage(
            nextCursor = json.optNullableString("next_cursor"),
            syncCursor = nextCursor,
            items = items
        )
    }
}
