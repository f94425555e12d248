/*
 * Serializes annotation records into a JSON array, posts it to the annotations endpoint and reads
 * back which ids were applied and which were superseded. Each record becomes one object with a
 * nested rect and ISO-8601 timestamps.
 */
package app.api

import app.pdf.model.AnnotationRecord
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

/** Push a batch of local [AnnotationRecord]s and return the parsed result. */
internal class SyncAnnotationsCall(
    private val owner: ApiRepository,
    private val annotations: List<AnnotationRecord>,
) {
    suspend operator fun invoke(): PushOutcome {
        val rows = JSONArray()
        // Epoch-millisecond stamps become Instant strings, so 0 is sent as 1970-01-01T00:00:00Z.
        // note and deleted_at are written as explicit JSON null, while a null priority label is
        // dropped, because org.json put with a null value removes the key.
        annotations.forEach { row ->
            rows.put(
                JSONObject()
                    .put("id", row.annotationId)
                    .put("document_id", row.documentId)
                    .put("page_no", row.pageNo)
                    .put(
                        "rect",
                        JSONObject()
                            .put("x", row.rect.x)
                            .put("y", row.rect.y)
                            .put("w", row.rect.width)
                            .put("h", row.rect.height),
                    )
                    .put("paragraph_idx", row.paragraphIdx)
                    .put("char_start", row.charStart)
                    .put("char_end", row.charEnd)
                    .put("kind", row.kind.kindName())
                    .put("priority", row.priority?.label)
                    .put("note", row.note ?: JSONObject.NULL)
                    .put("stroke_points", row.strokePoints)
                    .put("color", row.color)
                    .put("client_updated_at", Instant.ofEpochMilli(row.updatedAt).toString())
                    .put(
                        "deleted_at",
                        row.deletedAt?.let { stamp -> Instant.ofEpochMilli(stamp.toLong()).toString() }
                            ?: JSONObject.NULL,
                    )
                    .put("device_id", row.deviceId),
            )
        }
        // The response is cast to String, so any other result type throws ClassCastException here.
        val response = owner.client.requestJson(
            "/annotations",
            JSONObject().put("annotations", rows),
        ) as String
        val parsed = JSONObject(response)
        // optJSONArray yields null when a key is missing or is not an array, and that value is
        // passed on to jsonArrayToList as is.
        return PushOutcome(
            applied = jsonArrayToList(parsed.optJSONArray("applied")),
            superseded = jsonArrayToList(parsed.optJSONArray("superseded")),
        )
    }
}
