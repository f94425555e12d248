/*
 * Immutable pair of selected folder ids and item ids. The no-argument constructor starts both from
 * TemplateKind.EMPTY. Updates go through copy, which keeps or replaces each set by mask bit.
 * getHasSelection is true once either set has an entry.
 */
package app.planner.ui;

import collections.TemplateKind;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.LinkedHashSet;
import java.util.Set;

public final class WorkspaceSelection {
    public final Set<String> folderIds;
    public final Set<String> itemIds;

    public WorkspaceSelection(Set<String> folderIds, Set<String> itemIds) {
        PlannerComposables.checkNotNullParameter(folderIds, "folderIds");
        PlannerComposables.checkNotNullParameter(itemIds, "itemIds");
        this.folderIds = folderIds;
        this.itemIds = itemIds;
    }

    public final boolean getHasSelection() {
        // Sums both sizes. For example, 0 folders and 2 items gives true, and only both empty
        // gives false.
        return folderIds.size() + itemIds.size() > 0;
    }

    public WorkspaceSelection() {
        this(TemplateKind.EMPTY, TemplateKind.EMPTY);
    }

    // Bit 1 keeps the current folder ids, bit 2 keeps the current item ids.
    public static WorkspaceSelection copy(WorkspaceSelection selection, LinkedHashSet folderIds, LinkedHashSet itemIds, int mask) {
        // A set whose bit is clear is taken from the argument as is. With mask 1 and itemIds
        // {"a"}, the folders are kept and the items become {"a"}.
        Set newItemIds = itemIds;
        Set newFolderIds = folderIds;
        if ((mask & 1) != 0) {
            newFolderIds = selection.folderIds;
        }
        if ((mask & 2) != 0) {
            newItemIds = selection.itemIds;
        }
        // A null argument whose mask bit is clear fails here instead of producing a selection with
        // a null set.
        PlannerComposables.checkNotNullParameter(newFolderIds, "folderIds");
        PlannerComposables.checkNotNullParameter(newItemIds, "itemIds");
        return new WorkspaceSelection(newFolderIds, newItemIds);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkspaceSelection)) return false;
        WorkspaceSelection that = (WorkspaceSelection) other;
        if (!PlannerComposables.equalsNullSafe(folderIds, that.folderIds)) return false;
        if (!PlannerComposables.equalsNullSafe(itemIds, that.itemIds)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the folder ids first, then the item ids with a multiplier of 31, the same order
        // used in equals.
        int result = folderIds.hashCode();
        result = 31 * result + itemIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WorkspaceSelection(folderIds=" + folderIds + ", itemIds=" + itemIds + ")";
    }
}
