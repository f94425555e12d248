/*
 * Holds one annotation as an immutable value with three groups of fields. Its place is the
 * document, page, rectangle, paragraph and character range. Its content is the kind, note, stroke
 * points, priority and color. Its sync state is updatedAt, deletedAt, deviceId and pendingSync.
 * The constructor checks six reference fields for null, copy derives a changed instance from a bit
 * mask, and equals, hashCode and toString each cover all nineteen fields.
 */
package app.annotations.sync;

import androidx.activity.e_2;

import app.callbacks.UrlBuilder;


import com.selvidor.app.feature.planner.PlannerComposables;

public final /* data */ class AnnotationEntity {

    public final String id;
    public final String documentId;
    public final int pageNo;
    public final float rectX;
    public final float rectY;
    public final float rectW;
    public final float rectH;
    public final int paragraphIdx;
    public final int charStart;
    public final int charEnd;
    public final String kind;
    public final String note;
    public final String strokePoints;
    public final String priority;
    public final String color;
    /**
     * Matched together with id by the kind 0 UPDATE in AnnotationStatements, so pendingSync is
     * cleared only while the stored updatedAt still equals the value bound there.
     */
    public final long updatedAt;
    /**
     * Null means no deletion time; the kind 1 DELETE in AnnotationStatements removes only rows
     * where this is non-null and below the bound cutoff.
     */
    public final Long deletedAt;
    public final String deviceId;
    /**
     * Set to 0 by the kind 0 UPDATE in AnnotationStatements for a row whose id and updatedAt both
     * match.
     */
    public final boolean pendingSync;

    public AnnotationEntity(
            String id,
            String documentId,
            int pageNo,
            float rectX,
            float rectY,
            float rectW,
            float rectH,
            int paragraphIdx,
            int charStart,
            int charEnd,
            String kind,
            String note,
            String strokePoints,
            String priority,
            String color,
            long updatedAt,
            Long deletedAt,
            String deviceId,
            boolean pendingSync) {
        // All six checks run before any field is set; note, priority and deletedAt are not checked
        // and may be null.
        PlannerComposables.checkNotNullParameter(id, "id");
        PlannerComposables.checkNotNullParameter(documentId, "documentId");
        PlannerComposables.checkNotNullParameter(kind, "kind");
        PlannerComposables.checkNotNullParameter(strokePoints, "strokePoints");
        PlannerComposables.checkNotNullParameter(color, "color");
        PlannerComposables.checkNotNullParameter(deviceId, "deviceId");
        this.id = id;
        this.documentId = documentId;
        this.pageNo = pageNo;
        this.rectX = rectX;
        this.rectY = rectY;
        this.rectW = rectW;
        this.rectH = rectH;
        this.paragraphIdx = paragraphIdx;
        this.charStart = charStart;
        this.charEnd = charEnd;
        this.kind = kind;
        this.note = note;
        this.strokePoints = strokePoints;
        this.priority = priority;
        this.color = color;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.deviceId = deviceId;
        this.pendingSync = pendingSync;
    }

    // Each set bit in mask keeps the entity's own value for that field; otherwise the argument (or an empty value) is used.
    public static AnnotationEntity copy(AnnotationEntity annotationEntity, String note, String priority, String color, long updatedAt, Long deletedAt, int mask) {
        // For example, mask 489471 (all nineteen bits, 524287, minus 2048 and 32768) keeps every
        // field except note and updatedAt, which then come from the arguments. A field with no
        // matching argument falls back to null, 0 or 0.0f when its bit is clear.
        String id = (mask & 1) != 0 ? annotationEntity.id : null;
        String documentId = (mask & 2) != 0 ? annotationEntity.documentId : null;
        int pageNo = (mask & 4) != 0 ? annotationEntity.pageNo : 0;
        float rectX = (mask & 8) != 0 ? annotationEntity.rectX : 0.0f;
        float rectY = (mask & 16) != 0 ? annotationEntity.rectY : 0.0f;
        float rectW = (mask & 32) != 0 ? annotationEntity.rectW : 0.0f;
        float rectH = (mask & 64) != 0 ? annotationEntity.rectH : 0.0f;
        int paragraphIdx = (mask & 128) != 0 ? annotationEntity.paragraphIdx : 0;
        int charStart = (mask & 256) != 0 ? annotationEntity.charStart : 0;
        int charEnd = (mask & 512) != 0 ? annotationEntity.charEnd : 0;
        String kind = (mask & 1024) != 0 ? annotationEntity.kind : null;
        // Note, priority, color, updatedAt and deletedAt are the only fields that can take new
        // values; every other field is either kept or reset.
        String newNote = (mask & 2048) != 0 ? annotationEntity.note : note;
        String strokePoints = (mask & 4096) != 0 ? annotationEntity.strokePoints : null;
        String newPriority = (mask & 8192) != 0 ? annotationEntity.priority : priority;
        String newColor = (mask & 16384) != 0 ? annotationEntity.color : color;
        long newUpdatedAt = (mask & 32768) != 0 ? annotationEntity.updatedAt : updatedAt;
        Long newDeletedAt = (mask & 65536) != 0 ? annotationEntity.deletedAt : deletedAt;
        String deviceId = (mask & 131072) != 0 ? annotationEntity.deviceId : null;
        // A clear bit 262144 makes the copy pending sync (true), not false.
        boolean pendingSync = (mask & 262144) != 0 ? annotationEntity.pendingSync : true;
        // With bit 1, 2, 1024, 4096 or 131072 clear, the matching field is null here and fails its
        // check, so a workable mask keeps those five bits. With bit 16384 clear, the color
        // argument must itself be non-null.
        PlannerComposables.checkNotNullParameter(id, "id");
        PlannerComposables.checkNotNullParameter(documentId, "documentId");
        PlannerComposables.checkNotNullParameter(kind, "kind");
        PlannerComposables.checkNotNullParameter(strokePoints, "strokePoints");
        PlannerComposables.checkNotNullParameter(newColor, "color");
        PlannerComposables.checkNotNullParameter(deviceId, "deviceId");
        return new AnnotationEntity(id, documentId, pageNo, rectX, rectY, rectW, rectH, paragraphIdx, charStart, charEnd,
                kind, newNote, strokePoints, newPriority, newColor, newUpdatedAt, newDeletedAt, deviceId, pendingSync);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or any other type fails instanceof and returns false.
        if (!(other instanceof AnnotationEntity)) {
            return false;
        }
        AnnotationEntity annotationEntity = (AnnotationEntity) other;
        String otherId = annotationEntity.id;
        if (!PlannerComposables.equalsNullSafe(this.id, otherId)) {
            return false;
        }
        // Float.compare counts two NaN coordinates as equal and treats 0.0f and -0.0f as
        // different, unlike ==.
        if (!PlannerComposables.equalsNullSafe(this.documentId, annotationEntity.documentId) || this.pageNo != annotationEntity.pageNo || Float.compare(this.rectX, annotationEntity.rectX) != 0 || Float.compare(this.rectY, annotationEntity.rectY) != 0 || Float.compare(this.rectW, annotationEntity.rectW) != 0 || Float.compare(this.rectH, annotationEntity.rectH) != 0 || this.paragraphIdx != annotationEntity.paragraphIdx || this.charStart != annotationEntity.charStart || this.charEnd != annotationEntity.charEnd) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.kind, annotationEntity.kind)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.note, annotationEntity.note)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.strokePoints, annotationEntity.strokePoints)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.priority, annotationEntity.priority)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.color, annotationEntity.color)) {
            return false;
        }
        // updatedAt is compared exactly, so two copies that differ only in timestamp are unequal.
        if (this.updatedAt != annotationEntity.updatedAt) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.deletedAt, annotationEntity.deletedAt)) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.deviceId, annotationEntity.deviceId) && this.pendingSync == annotationEntity.pendingSync;
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null guard, which holds because the constructor rejects a null
        // id; each later step folds in the next field with multiplier 31, in the same order that
        // equals checks them.
        int hashCode = this.id.hashCode() * 31;
        int documentIdHash = e_2.c(this.documentId, hashCode, 31);
        int hashCombine = e_2.c(pageNo, documentIdHash, 31);
        int hashCombine2 = UrlBuilder.hashCombineFloat(rectX, hashCombine, 31);
        int hashCombine3 = UrlBuilder.hashCombineFloat(rectY, hashCombine2, 31);
        int hashCombine4 = UrlBuilder.hashCombineFloat(rectW, hashCombine3, 31);
        int hashCombine5 = UrlBuilder.hashCombineFloat(rectH, hashCombine4, 31);
        int hashCombine6 = e_2.c(paragraphIdx, hashCombine5, 31);
        int hashCombine7 = e_2.c(charStart, hashCombine6, 31);
        int hashCombine8 = e_2.c(charEnd, hashCombine7, 31);
        int kindHash = e_2.c(this.kind, hashCombine8, 31);
        String note = this.note;
        // Note, priority and deletedAt may be null, so each is added inline as 0 when null and
        // then multiplied by 31.
        int hashCode2 = ((kindHash + (note == null ? 0 : note.hashCode())) * 31);
        int strokePointsHash = e_2.c(this.strokePoints, hashCode2, 31);
        String priority = this.priority;
        int hashCode3 = ((strokePointsHash + (priority == null ? 0 : priority.hashCode())) * 31);
        int colorHash = e_2.c(this.color, hashCode3, 31);
        int hashCombine9 = UrlBuilder.hashCombineLong(updatedAt, colorHash, 31);
        Long deletedAt = this.deletedAt;
        int hashCode4 = (hashCombine9 + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
        int deviceIdHash = e_2.c(this.deviceId, hashCode4, 31);
        boolean pendingSync = this.pendingSync;
        // pendingSync is the last term and adds 1 or 0, with no final multiply.
        return deviceIdHash + (pendingSync ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order; a null note, priority or deletedAt prints as "null"
        // through StringBuilder.append.
        StringBuilder sb = new StringBuilder("AnnotationEntity(id=");
        sb.append(this.id).append(", documentId=").append(this.documentId).append(", pageNo=");
        sb.append(this.pageNo).append(", rectX=").append(this.rectX).append(", rectY=");
        sb.append(this.rectY).append(", rectW=").append(this.rectW).append(", rectH=");
        sb.append(this.rectH).append(", paragraphIdx=").append(this.paragraphIdx).append(", charStart=");
        sb.append(this.charStart).append(", charEnd=").append(this.charEnd).append(", kind=");
        sb.append(this.kind).append(", note=").append(this.note).append(", strokePoints=");
        sb.append(this.strokePoints).append(", priority=").append(this.priority).append(", color=");
        sb.append(this.color).append(", updatedAt=").append(this.updatedAt).append(", deletedAt=");
        sb.append(this.deletedAt).append(", deviceId=").append(this.deviceId).append(", pendingSync=");
        return UrlBuilder.appendAndClose(sb, this.pendingSync, ")");
    }
}
