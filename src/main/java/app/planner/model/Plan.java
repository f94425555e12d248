/*
 * Event object carrying the ordered list of agent steps in a plan; equality, hash and printed form
 * all come from that one list.
 */
package app.planner.model;

import java.util.ArrayList;
import java.util.List;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/** Plan event carrying its list of steps. */
public final class Plan extends MutableHolder {
    public final List<AgentStep> steps;

    /**
     * The given ArrayList is stored as is, with no copy and no element type check, so later
     * changes to it show through this plan and its hash.
     */
    public Plan(ArrayList steps) { this.steps = steps; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Plan)) return false;
        Plan o = (Plan) other;
        return equalsNullSafe(steps, o.steps);
    }

    @Override
    public final int hashCode() { return steps.hashCode(); }

    @Override
    public final String toString() { return "Plan(steps=" + steps + ")"; }
}
