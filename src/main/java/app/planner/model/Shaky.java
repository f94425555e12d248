/*
 * Per-document record of shaky material: the document's id and title, lists of ranges and pages,
 * how many items are due now, and how many are shown against a cap. Every field is stored as
 * given, with no check that shown stays within cap. equals and hashCode cover all seven fields,
 * and both strings may be null in either.
 */
package app.planner.model;

import androidx.activity.e_2;

import java.util.List;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Shaky ranges and pages of a document, with the number due now and
 * the number shown out of a cap.
 */
public final class Shaky implements FetchDefaultContinuation {
    public final String documentId;
    public final String documentTitle;
    /**
     * Raw lists stored as given with no element type, so nothing here fixes what a range or a page
     * entry is.
     */
    public final List ranges;
    public final List pages;
    /**
     * dueNow, shown and cap are three separate counts; the constructor does not relate them to
     * each other or to the list sizes.
     */
    public final int dueNow;
    public final int shown;
    public final int cap;

    public Shaky(String documentId, String documentTitle,
                 List ranges, List pages, int dueNow, int shown, int cap) {
        this.documentId = documentId;
        this.documentTitle = documentTitle;
        this.ranges = ranges;
        this.pages = pages;
        this.dueNow = dueNow;
        this.shown = shown;
        this.cap = cap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shaky)) return false;
        Shaky o = (Shaky) other;
        return equalsNullSafe(documentId, o.documentId)
            && equalsNullSafe(documentTitle, o.documentTitle)
            && equalsNullSafe(ranges, o.ranges)
            && equalsNullSafe(pages, o.pages)
            && dueNow == o.dueNow
            && shown == o.shown
            && cap == o.cap;
    }

    @Override
    public final int hashCode() {
        // Hashing opens with null guards, so a null documentId contributes 0, and documentTitle
        // likewise on the next line.
        int r = ((documentId == null) ? 0 : documentId.hashCode()) * 31;
        r = (r + ((documentTitle != null) ? documentTitle.hashCode() : 0)) * 31;
        r = e_2.c(ranges, r, 31);
        r = e_2.c(pages, r, 31);
        r = e_2.c(dueNow, r, 31);
        r = e_2.c(shown, r, 31);
        // cap is added last without a multiply; Integer.hashCode returns the value itself, so a
        // cap of 20 adds 20.
        return Integer.hashCode(cap) + r;
    }

    @Override
    public final String toString() {
        return e_2.m(new StringBuilder("Shaky(documentId=").append(documentId)
            .append(", documentTitle=").append(documentTitle)
            .append(", ranges=").append(ranges).append(", pages=").append(pages)
            .append(", dueNow=").append(dueNow).append(", shown=").append(shown)
            .append(", cap="), cap, ")");
    }
}
