@file:JvmName("PdfModelFactories")

package app.pdf.model

// Kotlin-side builders for the Java models whose callers name their fields.

fun AnnotationRecord(
    annotationId: String?,
    documentId: String?,
    pageNo: Int,
    rect: NormRect?,
    paragraphIdx: Int,
    charStart: Int,
    charEnd: Int,
    color: String?,
    kind: AnnotationKind,
    note: String?,
    priority: Priority?,
    strokePoints: String?,
    clientUpdatedAt: Long,
    deletedAt: Long?,
    deviceId: String?,
): AnnotationRecord = AnnotationRecord(annotationId, documentId, pageNo, rect, paragraphIdx, charStart, charEnd, color, kind.code, note, priority, strokePoints, clientUpdatedAt, deletedAt, deviceId)

fun NormRect(
    x: Float,
    y: Float,
    w: Float,
    h: Float,
    unused: Unit = Unit,
): NormRect = NormRect(x, y, w, h)

