/*
 * Holds a parsed markdown table as two lists and gives it value equality, so tables with equal
 * headers and rows compare and hash alike.
 */
package app.chat.render;

import java.util.List;

import com.selvidor.app.feature.planner.PlannerComposables;

/** A table: its header cells and its rows, each cell an annotated text; rows may differ in length. */
public final class Table implements MarkdownBlock {
    public final List header;
    public final List rows;

    public Table(List header, List rows) {
        this.header = header;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Table)) {
            return false;
        }
        Table other = (Table) o;
        // Compares rows only after the headers match, since the && stops at the first mismatch.
        return PlannerComposables.equalsNullSafe(header, other.header) && PlannerComposables.equalsNullSafe(rows, other.rows);
    }

    @Override
    public final int hashCode() {
        // Example: a header hash of 2 and a rows hash of 5 give 2*31+5 = 67.
        return header.hashCode() * 31 + rows.hashCode();
    }

    @Override
    public final String toString() {
        return "Table(header=" + header + ", rows=" + rows + ")";
    }
}
