/*
 * Workspace action carrying how many selected entries a bulk delete covers.
 */
package app.planner.ui;

public final class DeleteSelection implements WorkspaceAction {
    public final int count;

    public DeleteSelection(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteSelection)) return false;
        DeleteSelection that = (DeleteSelection) other;
        if (count != that.count) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so a count of 3 hashes to 3.
        int result = count;
        return result;
    }

    @Override
    public String toString() {
        return "DeleteSelection(count=" + count + ")";
    }
}
