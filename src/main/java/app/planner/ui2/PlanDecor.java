/*
 * Value holder for a plan's decoration: two long values, accent and container, plus an icon.
 * Equality and the text form run the longs through q_2.c and q_2.i rather than plain long
 * comparison and printing.
 */
package app.planner.ui2;

import com.selvidor.app.feature.planner.PlannerComposables;
import r0.q_2;
import v0.e_2;

public final class PlanDecor {
    public final long accent;
    public final long container;
    public final e_2 icon;

    public PlanDecor(final long accent, final long container, final e_2 icon) {
        this.accent = accent;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanDecor)) return false;
        final PlanDecor that = (PlanDecor) other;
        // The long fields are compared through q_2.c, not with ==.
        if (!q_2.c(this.accent, that.accent)) return false;
        if (!q_2.c(this.container, that.container)) return false;
        if (!PlannerComposables.equalsNullSafe(this.icon, that.icon)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.accent) * 31;
        result += Long.hashCode(this.container);
        result *= 31;
        // Requires a non-null icon: equals tolerates a null icon, but this line calls hashCode on
        // it directly and would throw NullPointerException.
        return result + this.icon.hashCode();
    }

    @Override
    public final String toString() {
        final String accentStr = q_2.i(this.accent);
        final String containerStr = q_2.i(this.container);
        return "PlanDecor(accent=" + accentStr + ", container=" + containerStr + ", icon=" + this.icon + ")";
    }
}
