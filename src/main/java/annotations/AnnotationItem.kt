package annotations

import app.pdf.model.Priority

/** An annotation as a list shows it: its [id], 1-based [page], [note] text, [color] and [priority]. */
data class AnnotationItem(
    val id: String,
    val page: Int,
    val note: String,
    val color: String,
    val priority: Priority,
)
