/*
 * Immutable bundle of a plan's materials, the folders they can be sorted into, and the limits on
 * adding more: a maximum count, an optional maximum plan length in days and a canCreate flag. The
 * class only holds these values; it does not compare the size of materials with maxMaterials or
 * work out canCreate itself.
 */
package app.planner.model;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

/** Plan materials together with the limits that apply to them. */
public final class PlanMaterials {
    /**
     * Stored by reference as given; the order of the list's elements feeds into hashCode.
     */
    @NonNull public final List<PlanMaterial> materials;
    public final int maxMaterials;
    /**
     * Null when no day limit is given; hashing maps null to 0.
     */
    @Nullable public final Integer maxDurationDays;
    public final boolean canCreate;
    @NonNull public final List<PlanFolder> folders;
    /**
     * Both lists are required; hashCode calls hashCode on each of them without a null check.
     */
    public PlanMaterials(@NonNull List<PlanMaterial> materials, int maxMaterials, @Nullable Integer maxDurationDays, boolean canCreate, @NonNull List<PlanFolder> folders) {
        this.materials = materials; this.maxMaterials = maxMaterials;
        this.maxDurationDays = maxDurationDays; this.canCreate = canCreate; this.folders = folders;
    }
    @NonNull @Override public String toString() {
        return "PlanMaterials(materials=" + materials + ", maxMaterials=" + maxMaterials + ", maxDurationDays=" + maxDurationDays + ", canCreate=" + canCreate + ", folders=" + folders + ")";
    }
    @Override public int hashCode() {
        int _result = materials.hashCode();
        _result = 31 * _result + maxMaterials;
        _result = 31 * _result + (maxDurationDays == null ? 0 : maxDurationDays.hashCode());
        _result = 31 * _result + (canCreate ? 1 : 0);
        _result = 31 * _result + folders.hashCode();
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanMaterials)) return false;
        PlanMaterials other2 = (PlanMaterials) other;
        if (!PlannerComposables.equalsNullSafe(this.materials, other2.materials)) return false;
        if (this.maxMaterials != other2.maxMaterials) return false;
        if (!PlannerComposables.equalsNullSafe(this.maxDurationDays, other2.maxDurationDays)) return false;
        if (this.canCreate != other2.canCreate) return false;
        if (!PlannerComposables.equalsNullSafe(this.folders, other2.folders)) return false;
        return true;
    }
}
