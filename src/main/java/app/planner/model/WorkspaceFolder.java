/*
 * Immutable node in a folder tree: its own id, an optional parentId, a name, sortIndex, depth,
 * counts of child folders and items, and a systemKey string. hasSystemKey reports whether that key
 * is non-empty, and equality and hashing cover all eight fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import app.callbacks.UrlBuilder;

public final class WorkspaceFolder {
    public final int childFolderCount;
    public final int depth;
    public final String id;
    public final int itemCount;
    public final String name;
    public final String parentId;
    public final int sortIndex;
    public final String systemKey;

    /**
     * Argument order here sets the field order used by equals, hashCode and toString.
     */
    public WorkspaceFolder(String id, String parentId, String name, int sortIndex, int depth, int childFolderCount, int itemCount, String systemKey) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.sortIndex = sortIndex;
        this.depth = depth;
        this.childFolderCount = childFolderCount;
        this.itemCount = itemCount;
        this.systemKey = systemKey;
    }

    public final boolean hasSystemKey() {
        // systemKey must be non-null. An empty string gives false, and any length above 0 gives
        // true.
        return this.systemKey.length() > 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WorkspaceFolder)) return false;
        WorkspaceFolder workspaceFolder = (WorkspaceFolder) obj;
        // The three strings id, parentId and name go through equalsNullSafe, the four counters are
        // compared by ==, and systemKey is checked last.
        return PlannerComposables.equalsNullSafe(this.id, workspaceFolder.id) && PlannerComposables.equalsNullSafe(this.parentId, workspaceFolder.parentId) && PlannerComposables.equalsNullSafe(this.name, workspaceFolder.name) && this.sortIndex == workspaceFolder.sortIndex && this.depth == workspaceFolder.depth && this.childFolderCount == workspaceFolder.childFolderCount && this.itemCount == workspaceFolder.itemCount && PlannerComposables.equalsNullSafe(this.systemKey, workspaceFolder.systemKey);
    }

    public int hashCode() {
        int idHash = this.id.hashCode() * 31;
        String parentId = this.parentId;
        // id and systemKey are hashed directly, so neither may be null, while a null parentId adds
        // 0. name and the four ints are folded in by nested e_2.c calls, and systemKey's hash is
        // added last.
        return this.systemKey.hashCode() + e_2.c(this.itemCount, e_2.c(this.childFolderCount, e_2.c(this.depth, e_2.c(this.sortIndex, e_2.c(this.name, (idHash + (parentId == null ? 0 : parentId.hashCode())) * 31, 31), 31), 31), 31), 31);
    }

    public String toString() {
        // systemKey and the closing text are handed to UrlBuilder.appendClose to finish the
        // string.
        return UrlBuilder.appendClose(new StringBuilder("WorkspaceFolder(id=").append(this.id).append(", parentId=").append(this.parentId).append(", name=").append(this.name).append(", sortIndex=").append(this.sortIndex).append(", depth=").append(this.depth).append(", childFolderCount=").append(this.childFolderCount).append(", itemCount=").append(this.itemCount).append(", systemKey="), this.systemKey, ")");
    }
}
