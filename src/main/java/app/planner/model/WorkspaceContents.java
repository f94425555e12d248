/*
 * Immutable listing for one folder view: an optional folder id, the folders and items under it, a
 * folder count and a maximum, the full folder list, a foldersEnabled flag and a totals map.
 * Equality and hashing cover all eight fields in constructor order.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.activity.e_2;

public final class WorkspaceContents {
    public final List allFolders;
    public final String folderId;
    public final int folderCount;
    public final List folders;
    public final boolean foldersEnabled;
    public final List items;
    public final int maxFolders;
    public final Map totals;

    /**
     * The constructor requires ArrayList and LinkedHashMap while the fields are plain List and
     * Map. Every collection is stored by reference, so callers must not change them afterward if
     * equality and hash are to stay stable.
     */
    public WorkspaceContents(String folderId, ArrayList folders, ArrayList items, int folderCount, int maxFolders, ArrayList allFolders, boolean foldersEnabled, LinkedHashMap totals) {
        this.folderId = folderId;
        this.folders = folders;
        this.items = items;
        this.folderCount = folderCount;
        this.maxFolders = maxFolders;
        this.allFolders = allFolders;
        this.foldersEnabled = foldersEnabled;
        this.totals = totals;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkspaceContents)) return false;
        WorkspaceContents workspaceContents = (WorkspaceContents) obj;
        // Eight fields are compared in constructor order; the ints and the flag are compared by
        // ==, and the rest through equalsNullSafe.
        return PlannerComposables.equalsNullSafe(this.folderId, workspaceContents.folderId) && PlannerComposables.equalsNullSafe(this.folders, workspaceContents.folders) && PlannerComposables.equalsNullSafe(this.items, workspaceContents.items) && this.folderCount == workspaceContents.folderCount && this.maxFolders == workspaceContents.maxFolders && PlannerComposables.equalsNullSafe(this.allFolders, workspaceContents.allFolders) && this.foldersEnabled == workspaceContents.foldersEnabled && PlannerComposables.equalsNullSafe(this.totals, workspaceContents.totals);
    }

    public int hashCode() {
        String folderId = this.folderId;
        // A null folderId counts as 0. folders, items, folderCount, maxFolders and allFolders are
        // then folded in by nested e_2.c calls, innermost first.
        int listsHash = e_2.c(this.allFolders, e_2.c(this.maxFolders, e_2.c(this.folderCount, e_2.c(this.items, e_2.c(this.folders, (folderId == null ? 0 : folderId.hashCode()) * 31, 31), 31), 31), 31), 31);
        int enabledHash = this.foldersEnabled ? 1 : 0;
        // foldersEnabled adds 1 or 0 before one more multiply by 31. totals is hashed directly, so
        // it must be non-null.
        return this.totals.hashCode() + ((listsHash + enabledHash) * 31);
    }

    public String toString() {
        return "WorkspaceContents(folderId=" + this.folderId + ", folders=" + this.folders + ", items=" + this.items + ", folderCount=" + this.folderCount + ", maxFolders=" + this.maxFolders + ", allFolders=" + this.allFolders + ", foldersEnabled=" + this.foldersEnabled + ", totals=" + this.totals + ")";
    }
}
