/*
 * An immutable key of a document id plus page number, pixel width, rotation count and content
 * hash. Two keys are equal only when all five fields match, so a change to any one, for example
 * the width, gives a different key.
 */
package app.reader;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class OverlayKey {
    public final String documentId;
    public final int pageNo;
    public final int widthPx;
    public final int rotationQuarters;
    public final int contentHash;

    public OverlayKey(String documentId, int pageNo, int widthPx, int rotationQuarters, int contentHash) {
        // Rejecting null here lets hashCode call documentId.hashCode() with no null check.
        PlannerComposables.requireNotNullParameter(documentId, "documentId");
        this.documentId = documentId;
        this.pageNo = pageNo;
        this.widthPx = widthPx;
        this.rotationQuarters = rotationQuarters;
        this.contentHash = contentHash;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayKey)) return false;
        OverlayKey that = (OverlayKey) o;
        if (!PlannerComposables.equalsNullSafe(this.documentId, that.documentId)) return false;
        if (this.pageNo != that.pageNo) return false;
        if (this.widthPx != that.widthPx) return false;
        if (this.rotationQuarters != that.rotationQuarters) return false;
        return this.contentHash == that.contentHash;
    }

    public int hashCode() {
        int __result = documentId.hashCode();
        __result = 31 * __result + pageNo;
        __result = 31 * __result + widthPx;
        __result = 31 * __result + rotationQuarters;
        // Folds the same five fields as equals, in the same order, with multiplier 31, so equal
        // keys always hash alike.
        __result = 31 * __result + contentHash;
        return __result;
    }

    public String toString() {
        return "OverlayKey(documentId=" + this.documentId + ", pageNo=" + this.pageNo + ", widthPx=" + this.widthPx + ", rotationQuarters=" + this.rotationQuarters + ", contentHash=" + this.contentHash + ")";
    }
}
