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


/** A record written on this device: [sortOrder] is the kind's code, [ownerId] the device id. */
fun AnnotationRecord(
    id: String,
    documentId: String,
    pageNo: Int,
    rect: NormRect,
    color: String,
    sortOrder: Int,
    note: String?,
    priority: Priority?,
    inkGeometry: String,
    updatedAt: Long,
    ownerId: String,
): AnnotationRecord = AnnotationRecord(id, documentId, pageNo, rect, -1, -1, -1, color, sortOrder, note, priority, inkGeometry, updatedAt, null, ownerId)

/**
 * The copy to keep when a row exists here and on the server: the later edit wins (a delete is an
 * edit); on a tie this copy stays. Returns this very instance when it wins.
 */
fun AnnotationRecord.mergeWith(remote: AnnotationRecord): AnnotationRecord =
    if (remote.updatedAt > updatedAt) remote else this

/** A page's size from the renderer's whole points. */
fun PageSize(widthPoints: Int, heightPoints: Int): PageSize = PageSize(widthPoints.toFloat(), heightPoints.toFloat())
