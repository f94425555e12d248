/*
 * Value object pinning a cited passage: a document id, a page number, a paragraph index on that
 * page and the quoted excerpt. equals compares all four fields, hashCode is built from the same
 * four, and toString prints them in declaration order.
 */
package app.planner.model;

import androidx.activity.e_2;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Reference to a paragraph on a page of a source document, with an excerpt.
 */
public final class Citation {
    public final String docId;
    public final int pageNo;
    public final int paragraphIdx;
    public final String excerpt;

    /**
     * Arguments arrive in a different order from the fields, with the two ints first and then
     * docId and excerpt; since both of those are strings, swapping them still compiles.
     */
    public Citation(int pageNo, int paragraphIdx, String docId, String excerpt) {
        this.docId = docId;
        this.pageNo = pageNo;
        this.paragraphIdx = paragraphIdx;
        this.excerpt = excerpt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Citation)) return false;
        Citation o = (Citation) other;
        return equalsNullSafe(docId, o.docId)
            && pageNo == o.pageNo
            && paragraphIdx == o.paragraphIdx
            && equalsNullSafe(excerpt, o.excerpt);
    }

    @Override
    public final int hashCode() {
        // Starts from docId's hash times 31, folds in pageNo and paragraphIdx, and adds excerpt's
        // hash last with no further multiply, so only fields that equals compares feed the result.
        int r = docId.hashCode() * 31;
        r = e_2.c(pageNo, r, 31);
        r = e_2.c(paragraphIdx, r, 31);
        return excerpt.hashCode() + r;
    }

    @Override
    public final String toString() {
        return "Citation(docId=" + docId + ", pageNo=" + pageNo
            + ", paragraphIdx=" + paragraphIdx + ", excerpt=" + excerpt + ")";
    }
}
