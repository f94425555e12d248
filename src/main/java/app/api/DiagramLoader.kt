/*
 * Fetches one diagram job by id and turns the JSON reply into a JobStatus, with status defaulting
 * to queued and an optional note built from cleaned sections. A single load call does the whole
 * request and parse, and nothing is kept between calls.
 */
package app.api

import app.planner.model.DiagramNote
import app.planner.model.DiagramNoteSection
import app.planner.model.JobStatus
import org.json.JSONObject

class DiagramLoader(private val contentRepo: PlanRemoteSource, private val diagramId: String) {
    suspend fun load(): JobStatus {
        val txt = contentRepo.api.getText("/diagrams/${diagramId}")
        val o = JSONObject(txt)
        val svg = o.optStringOrNull("svg_url")
        val png = o.optStringOrNull("png_url")
        val status = o.optString("status", "queued")
        // PNG wins over SVG, and url is null only when both are absent.
        val url = png ?: svg
        val errorCode = o.optStringOrNull("error_code")
        val noteObj = o.optJSONObject("note")
        val note = noteObj?.let { n ->
            val sectionsArr = n.optJSONArray("sections")
            val sections = buildList<DiagramNoteSection> {
                for (i in 0 until (sectionsArr?.length() ?: 0)) {
                    val s = sectionsArr?.optJSONObject(i) ?: continue
                    // A JSON null reads back as the text null here, so it is mapped to empty
                    // before trimming.
                    val heading = (s.optString("heading", "").takeUnless { it == "null" } ?: "").trim()
                    val body = (s.optString("body", "").takeUnless { it == "null" } ?: "").trim()
                    if (heading.isBlank() || body.isBlank()) continue
                    val pageNo = when {
                        // Zero, negative or non-numeric page numbers become null, while
                        // paragraph_idx below keeps 0 as valid.
                        !s.has("page_no") || s.isNull("page_no") -> null
                        else -> s.optInt("page_no").takeIf { it > 0 }
                    }
                    val paragraphIdx = when {
                        !s.has("paragraph_idx") || s.isNull("paragraph_idx") -> null
                        else -> s.optInt("paragraph_idx").takeIf { it >= 0 }
                    }
                    add(DiagramNoteSection(heading, body, pageNo, paragraphIdx))
                }
            }
            // A note with a blank overview and no sections collapses to null.
            DiagramNote(
                overview = (n.optString("overview", "").takeUnless { it == "null" } ?: "").trim(),
                sections = sections
            ).takeIf { it.overview.isNotBlank() || it.sections.isNotEmpty() }
        }
        return JobStatus(status, url, errorCode, svg, note, o.optStringOrNull("note_outcome"))
    }
}
