/*
 * Workspace action naming the folder to rename, compared and hashed by that folder alone.
 */
package app.planner.ui;

import app.planner.model.WorkspaceFolder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class RenameFolder implements WorkspaceAction {
    public final WorkspaceFolder folder;

    public RenameFolder(WorkspaceFolder folder) {
        // Rejects a null folder so that hashCode can dereference it safely.
        PlannerComposables.checkNotNullParameter(folder, "folder");
        this.folder = folder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RenameFolder)) return false;
        RenameFolder that = (RenameFolder) other;
        if (!PlannerComposables.equalsNullSafe(folder, that.folder)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = folder.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed name is "Rename", not the class name.
        return "Rename(folder=" + folder + ")";
    }
}
