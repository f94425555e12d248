package app.annotations.sync

/** A copy of the row with the given fields changed; a changed row waits to be pushed. */
fun AnnotationEntity.copy(
    note: String? = this.note,
    priority: String? = this.priority,
    color: String = this.color,
    updatedAt: Long = this.updatedAt,
    deletedAt: Long? = this.deletedAt,
): AnnotationEntity = AnnotationEntity(
    id, documentId, pageNo, rectX, rectY, rectW, rectH, paragraphIdx, charStart, charEnd, kind, note, strokePoints,
    priority, color, updatedAt, deletedAt, deviceId, true,
)

/** Where a sync resumes: the last cursor pulled from the server. */
interface AnnotationSyncStore : AnnotationSyncer.CursorStore

/** The record's id, as the store names it. */
val app.pdf.model.AnnotationRecord.id: String get() = annotationId
