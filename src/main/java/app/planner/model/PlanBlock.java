/*
 * Immutable record of one study block in a plan: which document and page span it covers, its sort
 * position, how long it lasts with the break that follows, and when, if ever, it was finished.
 * Accessors expose the two minute counts and the finished state, while equals, hashCode and
 * toString all cover the same nine fields in declaration order.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import androidx.activity.e_2;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

public final class PlanBlock {
    public final String blockId;
    public final int sortIndex;
    public final String documentId;
    public final String documentTitle;
    /**
     * Page bounds are boxed Integers and may be null; equals and hashCode both accept null here.
     */
    public final Integer pageFrom;
    public final Integer pageTo;
    public final int durationMin;
    public final int breakMin;
    /**
     * A null completedAt means the block is still open; isCompleted reads only this field.
     */
    public final String completedAt;

    public PlanBlock(String blockId, int sortIndex, String documentId,
                     String documentTitle, Integer pageFrom,
                     Integer pageTo, int durationMin, int breakMin,
                     String completedAt) {
        this.blockId = blockId;
        this.sortIndex = sortIndex;
        this.documentId = documentId;
        this.documentTitle = documentTitle;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
        this.durationMin = durationMin;
        this.breakMin = breakMin;
        this.completedAt = completedAt;
    }

    /**
     * True iff the block has a completion time ({@link #completedAt}).
     */
    /** The block's study minutes (durationMin), as the block card reads them. */
    public final int getMinutes() {
        // Returns durationMin unchanged; the break minutes are not added in.
        return this.durationMin;
    }

    /** The break after the block, in minutes (breakMin). */
    public final int getBreakMinutes() {
        return this.breakMin;
    }

    /**
     * True when completedAt holds any value at all, even an empty string; the timestamp's content
     * is never parsed.
     */
    public final boolean isCompleted() {
        return completedAt != null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanBlock)) return false;
        PlanBlock o = (PlanBlock) other;
        return equalsNullSafe(blockId, o.blockId)
            && sortIndex == o.sortIndex
            && equalsNullSafe(documentId, o.documentId)
            && equalsNullSafe(documentTitle, o.documentTitle)
            && equalsNullSafe(pageFrom, o.pageFrom)
            && equalsNullSafe(pageTo, o.pageTo)
            && durationMin == o.durationMin
            && breakMin == o.breakMin
            && equalsNullSafe(completedAt, o.completedAt);
    }

    @Override
    public final int hashCode() {
        int r = blockId.hashCode() * 31;
        r = e_2.c(sortIndex, r, 31);
        // Each nullable field adds 0 when null, otherwise its own hash, before the running value
        // is multiplied by 31 again.
        r = (r + (documentId == null ? 0 : documentId.hashCode())) * 31;
        r = (r + (documentTitle == null ? 0 : documentTitle.hashCode())) * 31;
        r = (r + (pageFrom == null ? 0 : pageFrom.hashCode())) * 31;
        r = (r + (pageTo == null ? 0 : pageTo.hashCode())) * 31;
        r = e_2.c(durationMin, r, 31);
        r = e_2.c(breakMin, r, 31);
        return r + (completedAt != null ? completedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // blockId is printed under the label id, while the other fields keep their own names.
        return UrlBuilder.appendAndClose(new StringBuilder("PlanBlock(id=").append(blockId)
            .append(", sortIndex=").append(sortIndex)
            .append(", documentId=").append(documentId)
            .append(", documentTitle=").append(documentTitle)
            .append(", pageFrom=").append(pageFrom)
            .append(", pageTo=").append(pageTo)
            .append(", durationMin=").append(durationMin)
            .append(", breakMin=").append(breakMin)
            .append(", completedAt="), completedAt, ")");
    }
}
