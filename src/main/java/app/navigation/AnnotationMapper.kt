package app.navigation

import app.annotations.sync.AnnotationEntity
import app.pdf.model.AnnotationKind
import app.pdf.model.AnnotationRecord
import app.pdf.model.NormRect
import app.pdf.model.Priority

/**
 * The reader's entry points for the nav graph (the document reader, the output and summary
 * viewers, the saved pages) and the mapping between annotation rows and records.
 */
object AnnotationMapper {
    /** The viewer state a layout state holds (its page count is the document's). */
    @JvmStatic
    fun rendererFor(layoutState: androidx.compose.runtime.State<Any?>): app.annotation.ViewerState =
        layoutState.value as? app.annotation.ViewerState ?: app.annotation.ViewerState()

    /** A stored row as a record. */
    @JvmStatic
    fun toRecord(entity: AnnotationEntity): AnnotationRecord = AnnotationRecord(
        entity.id, entity.documentId, entity.pageNo, NormRect(entity.rectX, entity.rectY, entity.rectW, entity.rectH),
        entity.paragraphIdx, entity.charStart, entity.charEnd, entity.color,
        AnnotationKind.entries.firstOrNull { it.label == entity.kind }?.code ?: AnnotationKind.HIGHLIGHT.code,
        entity.note, Priority.entries.firstOrNull { it.label == entity.priority }, entity.strokePoints,
        entity.updatedAt, entity.deletedAt, entity.deviceId,
    )

    /** The same mapping, as the session flows name it. */
    @JvmStatic
    fun toAnnotation(entity: AnnotationEntity): AnnotationRecord = toRecord(entity)

    /**
     * A record as a row. A full-payload write is a local edit: the row waits to be pushed.
     */
    @JvmStatic
    fun toEntity(record: AnnotationRecord, isFullPayloadWrite: Boolean): AnnotationEntity = AnnotationEntity(
        record.annotationId, record.documentId, record.pageNo, record.rect.x, record.rect.y, record.rect.width, record.rect.height,
        record.paragraphIdx, record.charStart, record.charEnd, app.callbacks.UrlBuilder.kindName(record.kind), record.note,
        record.strokePoints, record.priority?.label, record.color, record.updatedAt, record.deletedAt, record.deviceId,
        isFullPayloadWrite,
    )
}

/** A row as a record. */
fun AnnotationEntity.toRecord(): AnnotationRecord = AnnotationMapper.toRecord(this)

/** A record as a row, pending a push or not. */
fun AnnotationRecord.toEntity(pendingSync: Boolean): AnnotationEntity = AnnotationMapper.toEntity(this, pendingSync)
