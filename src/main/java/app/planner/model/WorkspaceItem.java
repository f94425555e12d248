/*
 * Entry in a workspace listing: an id, an ItemKind, a title, an optional folder, a sort position,
 * a pinned flag, an asset id, a creation stamp and an asset status. All nine fields drive equals,
 * hashCode and toString in constructor order, so any added field belongs in all three.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class WorkspaceItem {

    public final String assetId;

    public final String assetStatus;

    public final String createdAt;

    public final String folderId;

    public final String id;

    /**
     * Compared with == in equals, which is exact for enum constants.
     */
    public final ItemKind kind;
    public final boolean isPinned;
    /**
     * Part of equality, so two entries that differ only in position or pin state are unequal.
     */
    public final int sortIndex;

    public final String title;

    public WorkspaceItem(String id, ItemKind kind, String title, String folderId, int sortIndex, boolean isPinned, String assetId, String createdAt, String assetStatus) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.folderId = folderId;
        this.sortIndex = sortIndex;
        this.isPinned = isPinned;
        this.assetId = assetId;
        this.createdAt = createdAt;
        this.assetStatus = assetStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceItem)) {
            return false;
        }
        WorkspaceItem workspaceItem = (WorkspaceItem) o;
        return PlannerComposables.areEqual(this.id, workspaceItem.id) && this.kind == workspaceItem.kind && PlannerComposables.areEqual(this.title, workspaceItem.title) && PlannerComposables.areEqual(this.folderId, workspaceItem.folderId) && this.sortIndex == workspaceItem.sortIndex && this.isPinned == workspaceItem.isPinned && PlannerComposables.areEqual(this.assetId, workspaceItem.assetId) && PlannerComposables.areEqual(this.createdAt, workspaceItem.createdAt) && PlannerComposables.areEqual(this.assetStatus, workspaceItem.assetStatus);
    }

    @Override
    public final int hashCode() {
        // id and kind are hashed with direct calls and must be non-null. kind uses the enum's
        // identity hash, so hash values can differ between runs and should not be stored.
        int result = e_2.c(this.title, (this.kind.hashCode() + (this.id.hashCode() * 31)) * 31, 31);
        String folder = this.folderId;
        // folderId is the one field guarded for null here, adding 0 for an item outside any
        // folder.
        int withFolder = (result + (folder == null ? 0 : folder.hashCode())) * 31;
        // isPinned adds 1 or 0 before the next multiply by 31.
        int withPinned = (e_2.c(this.sortIndex, withFolder, 31) + (this.isPinned ? 1 : 0)) * 31;
        // assetStatus is hashed directly and must be non-null.
        return this.assetStatus.hashCode() + e_2.c(this.createdAt, e_2.c(this.assetId, withPinned, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorkspaceItem(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", folderId=");
        sb.append(this.folderId);
        sb.append(", sortIndex=");
        sb.append(this.sortIndex);
        sb.append(", isPinned=");
        sb.append(this.isPinned);
        sb.append(", assetId=");
        sb.append(this.assetId);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", assetStatus=");
        return UrlBuilder.finish(sb, this.assetStatus, ")");
    }
}
