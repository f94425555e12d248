/*
 * Immutable record of a removed entry, made of a required id and a required title.
 */
package app.planner.ui;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class DeletedItem {
    public final String id;
    public final String title;

    public DeletedItem(String id, String title) {
        // Both values are checked here, so equals and hashCode can rely on them being non-null.
        PlannerComposables.checkNotNullParameter(id, "id");
        PlannerComposables.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeletedItem)) return false;
        DeletedItem that = (DeletedItem) other;
        if (!PlannerComposables.equalsNullSafe(id, that.id)) return false;
        if (!PlannerComposables.equalsNullSafe(title, that.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        // Uses the usual 31 chain. For equal ids, differing titles still give different hashes in
        // most cases.
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DeletedItem(id=" + id + ", title=" + title + ")";
    }
}
