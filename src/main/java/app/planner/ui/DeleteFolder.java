/*
 * Workspace action naming the folder to delete. It is equal to another only when the folders
 * match.
 */
package app.planner.ui;

import app.planner.model.WorkspaceFolder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class DeleteFolder implements WorkspaceAction {
    public final WorkspaceFolder folder;

    public DeleteFolder(WorkspaceFolder folder) {
        // The folder must be non-null, which lets hashCode dereference it without a check.
        PlannerComposables.checkNotNullParameter(folder, "folder");
        this.folder = folder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteFolder)) return false;
        DeleteFolder that = (DeleteFolder) other;
        if (!PlannerComposables.equalsNullSafe(folder, that.folder)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the folder's own hash, keeping it consistent with the folder-only
        // equals.
        int result = folder.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed name is "Delete", not the class name.
        return "Delete(folder=" + folder + ")";
    }
}
