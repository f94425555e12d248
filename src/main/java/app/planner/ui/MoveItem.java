/*
 * Workspace action naming the item to move, compared and hashed by that item alone.
 */
package app.planner.ui;

import app.planner.model.WorkspaceItem;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class MoveItem implements WorkspaceAction {
    public final WorkspaceItem item;

    public MoveItem(WorkspaceItem item) {
        // Rejects a null item so that hashCode can dereference it safely.
        PlannerComposables.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveItem)) return false;
        MoveItem that = (MoveItem) other;
        if (!PlannerComposables.equalsNullSafe(item, that.item)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed name is "Move", not the class name.
        return "Move(item=" + item + ")";
    }
}
