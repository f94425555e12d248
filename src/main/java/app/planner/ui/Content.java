/*
 * Immutable snapshot of a loaded workspace view. It holds the breadcrumb path, the folders and
 * items shown, the full folder list, folder-creation limits and counts, a busy flag, the selected
 * category and per-kind totals. New snapshots come from copy, which keeps or replaces fields by a
 * bit mask. equals and hashCode cover all eleven fields in the same order.
 */
package app.planner.ui;

import app.planner.model.ItemKind;
import app.planner.model.WorkspaceFolder;
import app.planner.model.WorkspaceItem;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Content implements WorkspaceState {
    public final List<Crumb> path;
    public final List<WorkspaceFolder> folders;
    public final List<WorkspaceItem> items;
    public final List<WorkspaceFolder> allFolders;
    public final boolean canCreateFolder;
    public final int folderCount;
    public final int maxFolders;
    public final boolean foldersEnabled;
    public final boolean busy;
    public final ItemKind category;
    public final Map<ItemKind, Integer> totals;

    /**
     * Only path and totals are null-checked here. The other lists and category are stored as
     * given.
     */
    public Content(List path, List folders, List items, List allFolders, boolean canCreateFolder, int folderCount, int maxFolders, boolean foldersEnabled, boolean busy, ItemKind category, Map totals) {
        PlannerComposables.checkNotNullParameter(path, "path");
        PlannerComposables.checkNotNullParameter(totals, "totals");
        this.path = path;
        this.folders = folders;
        this.items = items;
        this.allFolders = allFolders;
        this.canCreateFolder = canCreateFolder;
        this.folderCount = folderCount;
        this.maxFolders = maxFolders;
        this.foldersEnabled = foldersEnabled;
        this.busy = busy;
        this.category = category;
        this.totals = totals;
    }

    /**
     * Each mask bit that is set keeps the matching field from content. An unset bit takes the
     * passed items (bit 4) or busy (bit 256), and every other field falls back to null, false or
     * 0. Callers must set bits 1, 2, 8 and 1024, or the not-null checks below reject the null
     * path, folders, allFolders or totals. Example: mask 1787 (2047 minus 4 and 256) keeps
     * everything but items and busy, which come from the arguments.
     */
    public static Content copy(Content content, ArrayList items, boolean busy, int mask) {
        Map defaultTotals = null;
        List path = (mask & 1) != 0 ? content.path : null;
        List folders = (mask & 2) != 0 ? content.folders : null;
        List newItems = (mask & 4) != 0 ? content.items : items;
        List allFolders = (mask & 8) != 0 ? content.allFolders : null;
        boolean canCreateFolder = (mask & 16) != 0 ? content.canCreateFolder : false;
        int folderCount = (mask & 32) != 0 ? content.folderCount : 0;
        int maxFolders = (mask & 64) != 0 ? content.maxFolders : 0;
        boolean foldersEnabled = (mask & 128) != 0 ? content.foldersEnabled : false;
        boolean newBusy = (mask & 256) != 0 ? content.busy : busy;
        ItemKind category = (mask & 512) != 0 ? content.category : null;
        Map totals = (mask & 1024) != 0 ? content.totals : defaultTotals;
        // Dereferences content so a null source fails before any field is used.
        content.getClass();
        PlannerComposables.checkNotNullParameter(path, "path");
        PlannerComposables.checkNotNullParameter(folders, "folders");
        PlannerComposables.checkNotNullParameter(newItems, "items");
        PlannerComposables.checkNotNullParameter(allFolders, "allFolders");
        PlannerComposables.checkNotNullParameter(totals, "totals");
        return new Content(path, folders, newItems, allFolders, canCreateFolder, folderCount, maxFolders, foldersEnabled, newBusy, category, totals);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Content)) return false;
        Content that = (Content) other;
        if (!PlannerComposables.equalsNullSafe(path, that.path)) return false;
        if (!PlannerComposables.equalsNullSafe(folders, that.folders)) return false;
        if (!PlannerComposables.equalsNullSafe(items, that.items)) return false;
        if (!PlannerComposables.equalsNullSafe(allFolders, that.allFolders)) return false;
        if (canCreateFolder != that.canCreateFolder) return false;
        if (folderCount != that.folderCount) return false;
        if (maxFolders != that.maxFolders) return false;
        if (foldersEnabled != that.foldersEnabled) return false;
        if (busy != that.busy) return false;
        // Category is compared by reference, which is enough for enum-like values of ItemKind.
        if (category != that.category) return false;
        if (!PlannerComposables.equalsNullSafe(totals, that.totals)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is added and multiplied by 31 in turn. The final totals term is added without
        // a further multiply.
        int result = path.hashCode() * 31;
        result = (folders.hashCode() + result) * 31;
        result = (items.hashCode() + result) * 31;
        result = (allFolders.hashCode() + result) * 31;
        result = (result + (canCreateFolder ? 1 : 0)) * 31;
        result = (folderCount + result) * 31;
        result = (maxFolders + result) * 31;
        result = (result + (foldersEnabled ? 1 : 0)) * 31;
        result = (result + (busy ? 1 : 0)) * 31;
        // Category is the only field given a null case here, mapping to 0.
        result = (result + (category == null ? 0 : category.hashCode())) * 31;
        result = totals.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        return "Content(path=" + path + ", folders=" + folders + ", items=" + items + ", allFolders=" + allFolders + ", canCreateFolder=" + canCreateFolder + ", folderCount=" + folderCount + ", maxFolders=" + maxFolders + ", foldersEnabled=" + foldersEnabled + ", busy=" + busy + ", category=" + category + ", totals=" + totals + ")";
    }

    /** The busy flag under the workspace state's property. */
    @Override
    public boolean getBusy() {
        return busy;
    }
}
