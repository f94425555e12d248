/*
 * Per-row pair of flags: whether selection mode is on and whether this row is selected.
 */
package app.planner.ui;

public final class RowSelection {
    public final boolean selecting;
    public final boolean selected;

    public RowSelection(boolean selecting, boolean selected) {
        this.selecting = selecting;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowSelection)) return false;
        RowSelection that = (RowSelection) other;
        if (selecting != that.selecting) return false;
        if (selected != that.selected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 0 for (false, false), 1 for (false, true), 31 for (true, false) and 32 for (true,
        // true). All four combinations hash differently.
        int result = selecting ? 1 : 0;
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RowSelection(selecting=" + selecting + ", selected=" + selected + ")";
    }
}
