/*
 * Immutable wrapper around an ordered list of AgentStep entries, with equality, hash and text all
 * delegated to that list.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

public final class AgentPlan {
    public final List<AgentStep> steps;

    public AgentPlan(List steps) {
        // steps goes through checkNotNullParameter before being stored by reference, so later
        // changes to the caller's list show through this plan.
        PlannerComposables.checkNotNullParameter(steps, "steps");
        this.steps = steps;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AgentPlan)) return false;
        return PlannerComposables.equalsNullSafe(this.steps, ((AgentPlan) obj).steps);
    }

    public int hashCode() {
        return this.steps.hashCode();
    }

    public String toString() {
        return "AgentPlan(steps=" + this.steps + ")";
    }
}
