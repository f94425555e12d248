/*
 * Immutable pair of a document id and a count, compared and hashed by both fields.
 */
package app.annotations.sync;

import com.selvidor.app.feature.planner.PlannerComposables;

public final /* data */ class BookmarkCount {

    public final String documentId;
    public final int count;

    public BookmarkCount(
            String documentId,
            int count
    ) {
        // A non-null documentId lets hashCode call documentId.hashCode() without a guard.
        PlannerComposables.checkNotNullParameter(documentId, "documentId");
        this.documentId = documentId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkCount)) {
            return false;
        }
        BookmarkCount page = (BookmarkCount) other;
        String otherDocumentId = page.documentId;
        if (!PlannerComposables.equalsNullSafe(this.documentId, otherDocumentId)) {
            return false;
        }
        return this.count == page.count;
    }

    @Override
    public final int hashCode() {
        // The result is documentId.hashCode() * 31 + count, so counts 2 and 3 for the same
        // document hash exactly 1 apart.
        int hashCode = documentId.hashCode();
        int i = hashCode * 31;
        return count + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookmarkCount(documentId=");
        sb.append(documentId).append(", count=").append(count).append(")");
        return sb.toString();
    }
}
