/*
 * Bundles a plan head with its list of days, its progress and its streak, comparing the four parts
 * through PlannerComposables.equalsNullSafe and hashing each part's own hashCode.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** A plan together with its days, progress and streak. */
public final class PlanTimeline {
    public final PlanHead plan;
    /**
     * A raw List, so its elements are whatever the caller passed; it is stored by reference, and
     * its order affects the hash.
     */
    public final List days;
    public final PlanProgress progress;
    public final PlanStreak streak;

    public PlanTimeline(PlanHead plan,
                        List days,
                        PlanProgress progress, PlanStreak streak) {
        this.plan = plan;
        this.days = days;
        this.progress = progress;
        this.streak = streak;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlanTimeline)) return false;
        PlanTimeline that = (PlanTimeline) o;
        return PlannerComposables.equalsNullSafe(plan, that.plan)
                && PlannerComposables.equalsNullSafe(days, that.days)
                && PlannerComposables.equalsNullSafe(progress, that.progress)
                && PlannerComposables.equalsNullSafe(streak, that.streak);
    }

    @Override public int hashCode() {
        // All four fields are dereferenced, so none may be null when hashing; for example, a plan
        // hash of 1 with the rest 0 gives 31 * 31 * 31 = 29791.
        int result = plan.hashCode();
        result = 31 * result + days.hashCode();
        result = 31 * result + progress.hashCode();
        result = 31 * result + streak.hashCode();
        return result;
    }

    @Override public String toString() {
        return "PlanTimeline(plan=" + plan + ", days=" + days + ", progress=" + progress + ", streak=" + streak + ")";
    }
}
