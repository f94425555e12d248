/*
 * Optional page span whose two ends can each be null, where having neither end set marks an empty
 * selection; equality and hashing handle a null at either end.
 */
package app.planner.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class PlanPageRange {
    @Nullable public final Integer from;
    @Nullable public final Integer to;
    /**
     * No ordering check: from may exceed to, and a range with only one end set is neither
     * unbounded nor empty.
     */
    public PlanPageRange(@Nullable Integer from, @Nullable Integer to) { this.from = from; this.to = to; }

    @Override public int hashCode() {
        // A null end contributes 0, so (null, 5) hashes to 5 and (5, null) to 31*5=155.
        int _result = from == null ? 0 : from.hashCode();
        _result = 31 * _result + (to == null ? 0 : to.hashCode());
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanPageRange)) return false;
        PlanPageRange other2 = (PlanPageRange) other;
        if (!PlannerComposables.equalsNullSafe(this.from, other2.from)) return false;
        if (!PlannerComposables.equalsNullSafe(this.to, other2.to)) return false;
        return true;
    }
    @NonNull public String toString() {
        return "PlanPageRange(from=" + from + ", to=" + to + ")";
    }

    /** True when neither end is set. */
    public boolean isUnbounded() { return from == null && to == null; }

    /** True when no page is chosen (neither end set): the range then removes its document's entry. */
    public boolean isEmpty() { return isUnbounded(); }
}
