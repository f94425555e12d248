/*
 * An immutable note made of an overview string and a list of DiagramNoteSection entries, with
 * value equality over both fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;
import lists.BuiltList;

public final class DiagramNote {
    public final String overview;
    public final List<DiagramNoteSection> sections;

    /**
     * Only overview goes through PlannerComposables.checkParameter. The BuiltList is kept as the
     * same object and exposed through the List-typed sections field.
     */
    public DiagramNote(String overview, BuiltList sections) {
        PlannerComposables.checkParameter(overview, "overview");
        this.overview = overview;
        this.sections = sections;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiagramNote)) return false;
        DiagramNote d = (DiagramNote) o;
        return PlannerComposables.equalsNullSafe(this.overview, d.overview)
                && PlannerComposables.equalsNullSafe(this.sections, d.sections);
    }

    @Override
    public final int hashCode() {
        // Two-field fold: the overview hash times 31, plus the hash of the list.
        int h = this.overview.hashCode();
        h = h * 31 + this.sections.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "DiagramNote(overview=" + this.overview + ", sections=" + this.sections + ")";
    }
}
