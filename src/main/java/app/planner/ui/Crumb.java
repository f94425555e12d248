/*
 * Immutable breadcrumb entry with an optional id and a required name. Equality and hashing use
 * both.
 */
package app.planner.ui;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Crumb {
    public final String crumbId;
    public final String crumbName;

    public Crumb(String crumbId, String crumbName) {
        // The name is required, while the id may be null.
        PlannerComposables.checkNotNullParameter(crumbName, "name");
        this.crumbId = crumbId;
        this.crumbName = crumbName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Crumb)) return false;
        Crumb that = (Crumb) other;
        if (!PlannerComposables.equalsNullSafe(crumbId, that.crumbId)) return false;
        if (!PlannerComposables.equalsNullSafe(crumbName, that.crumbName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null id contributes 0, so a crumb with no id hashes to its name's hash alone.
        int result = crumbId == null ? 0 : crumbId.hashCode();
        result = 31 * result + crumbName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Crumb(id=" + crumbId + ", name=" + crumbName + ")";
    }
}
