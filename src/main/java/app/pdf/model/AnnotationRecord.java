/*
 * Immutable value record for one annotation on one page of a document. It holds a normalized
 * rectangle, a paragraph index and a character range, a color, an int kind, an optional note and
 * priority, and stroke data. It also carries an update time, an optional deletion time and a
 * device id. The constructor rejects nulls in required references, while note, priority and
 * deletedAt may be null. Equality and hashing cover all fifteen fields, so two records with the
 * same id but different updatedAt are unequal.
 */
package app.pdf.model;

import com.selvidor.app.feature.planner.PlannerComposables;

import androidx.activity.e_2;

import app.callbacks.UrlBuilder;
import app.lambdas.EnumHashes;

public final class AnnotationRecord {

    public final String annotationId;
    public final String documentId;
    public final int pageNo;
    public final NormRect rect;
    public final int paragraphIdx;
    public final int charStart;
    public final int charEnd;
    public final String color;
    public final int kind;
    public final String note;
    public final Priority priority;
    public final String strokePoints;
    public final long updatedAt;
    /**
     * Nullable; a null value compares equal only to another null and hashes as 0.
     */
    public final Long deletedAt;
    public final String deviceId;

    public AnnotationRecord(String id, String documentId, int pageNo, NormRect rect, int paragraphIdx, int charStart, int charEnd, String color, int kind, String note, Priority priority, String strokePoints, long updatedAt, Long deletedAt, String deviceId) {
        PlannerComposables.checkNotNullParameter(id, "id");
        PlannerComposables.checkNotNullParameter(documentId, "documentId");
        PlannerComposables.checkNotNullParameter(rect, "rect");
        PlannerComposables.checkNotNullParameter(color, "color");
        e_2.q(kind, "kind");
        PlannerComposables.checkNotNullParameter(strokePoints, "strokePoints");
        PlannerComposables.checkNotNullParameter(deviceId, "deviceId");
        this.annotationId = id;
        this.documentId = documentId;
        this.pageNo = pageNo;
        this.rect = rect;
        this.paragraphIdx = paragraphIdx;
        this.charStart = charStart;
        this.charEnd = charEnd;
        this.color = color;
        this.kind = kind;
        this.note = note;
        this.priority = priority;
        this.strokePoints = strokePoints;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.deviceId = deviceId;
    }

    public final String getAnnotationId() {
        return this.annotationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnotationRecord)) {
            return false;
        }
        AnnotationRecord annotationRecord = (AnnotationRecord) obj;
        // Priority is compared with == because enum constants are singletons; the other reference
        // fields go through the null-tolerant helper.
        return PlannerComposables.equalsNullSafe(this.annotationId, annotationRecord.annotationId) && PlannerComposables.equalsNullSafe(this.documentId, annotationRecord.documentId) && this.pageNo == annotationRecord.pageNo && PlannerComposables.equalsNullSafe(this.rect, annotationRecord.rect) && this.paragraphIdx == annotationRecord.paragraphIdx && this.charStart == annotationRecord.charStart && this.charEnd == annotationRecord.charEnd && PlannerComposables.equalsNullSafe(this.color, annotationRecord.color) && this.kind == annotationRecord.kind && PlannerComposables.equalsNullSafe(this.note, annotationRecord.note) && this.priority == annotationRecord.priority && PlannerComposables.equalsNullSafe(this.strokePoints, annotationRecord.strokePoints) && this.updatedAt == annotationRecord.updatedAt && PlannerComposables.equalsNullSafe(this.deletedAt, annotationRecord.deletedAt) && PlannerComposables.equalsNullSafe(this.deviceId, annotationRecord.deviceId);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id's hash times 31. Each later field is added and the sum
        // multiplied by 31, except the last field, deviceId, which is added without the final
        // multiply.
        int hashCode = this.annotationId.hashCode() * 31;

        int hashCode2 = e_2.c(this.documentId, hashCode, 31);
        int hashCode3 = e_2.c(this.pageNo, hashCode2, 31);
        int hashCode4 = (this.rect.hashCode() + hashCode3) * 31;
        int hashCode5 = e_2.c(this.paragraphIdx, hashCode4, 31);
        int hashCode6 = e_2.c(this.charStart, hashCode5, 31);
        int hashCode7 = e_2.c(this.charEnd, hashCode6, 31);
        int hashCode8 = e_2.c(this.color, hashCode7, 31);
        // The kind is hashed through EnumHashes.hashKind, not as its raw int.
        int hashKind = EnumHashes.hashKind(this.kind);

        int hashCode9 = (hashCode8 + hashKind) * 31;
        String note = this.note;
        // Nullable fields contribute 0 when null, matching the null-tolerant equals.
        int hashCode10 = (hashCode9 + (note == null ? 0 : note.hashCode())) * 31;
        Priority priority = this.priority;
        int hashCode11 = (hashCode10 + (priority == null ? 0 : priority.hashCode())) * 31;

        int hashCode12 = e_2.c(this.strokePoints, hashCode11, 31);
        long updatedAt = this.updatedAt;
        int hashCombineLong = UrlBuilder.hashCombineLong(updatedAt, hashCode12, 31);
        Long deletedAt = this.deletedAt;
        int hashCode13 = (hashCombineLong + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
        String deviceId = this.deviceId;
        int hashCode14 = hashCode13 + (deviceId == null ? 0 : deviceId.hashCode());
        return hashCode14;
    }

    @Override
    public final String toString() {
        int pageNo = this.pageNo;
        NormRect rect = this.rect;
        int paragraphIdx = this.paragraphIdx;
        int charStart = this.charStart;
        int charEnd = this.charEnd;
        String color = this.color;
        // The kind is printed by name through UrlBuilder.kindName, not as its number.
        String kindName = UrlBuilder.kindName(this.kind);
        String note = this.note;
        Priority priority = this.priority;
        String strokePoints = this.strokePoints;
        long updatedAt = this.updatedAt;
        Long deletedAt = this.deletedAt;
        String deviceId = this.deviceId;
        StringBuilder sb = new StringBuilder("AnnotationRecord(id=");
        sb.append(annotationId) ;
        sb.append(", documentId=");
        sb.append(documentId) ;
        sb.append(", pageNo=");
        sb.append(pageNo);
        sb.append(", rect=");
        sb.append(rect) ;
        sb.append(", paragraphIdx=");
        sb.append(paragraphIdx) ;
        sb.append(", charStart=");
        sb.append(charStart);
        sb.append(", charEnd=");
        sb.append(charEnd);
        sb.append(", color=");
        sb.append(color) ;
        sb.append(", kind=");
        sb.append(kindName);
        sb.append(", note=");
        sb.append(note) ;
        sb.append(", priority=");
        sb.append(priority) ;
        sb.append(", strokePoints=");
        sb.append(strokePoints) ;
        sb.append(", updatedAt=");
        sb.append(updatedAt) ;
        sb.append(", deletedAt=");
        sb.append(deletedAt) ;
        sb.append(", deviceId=");
        // deviceId and the closing parenthesis are appended by the helper, which returns the
        // finished string.
        return UrlBuilder.appendValue(sb, deviceId, ")");
    }
}
