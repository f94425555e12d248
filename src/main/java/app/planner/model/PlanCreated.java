/*
 * Result record for a newly created plan: its id, the number of days granted and requested, a
 * shortened flag and the first unlock time. The flag is stored as given and is not derived here
 * from the two day counts; equals, hashCode and toString cover all five fields.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import androidx.activity.e_2;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Result of creating a plan: the granted and requested day counts and
 * whether the plan was shortened.
 */
public final class PlanCreated {
    public final String planId;
    /**
     * Days the plan actually got, to be read against dayCountRequested, which holds the days asked
     * for.
     */
    public final int dayCount;
    public final int dayCountRequested;
    public final boolean shortened;
    public final String firstUnlockAt;

    public PlanCreated(String planId, int dayCount, int dayCountRequested,
                       boolean shortened, String firstUnlockAt) {
        this.planId = planId;
        this.dayCount = dayCount;
        this.dayCountRequested = dayCountRequested;
        this.shortened = shortened;
        this.firstUnlockAt = firstUnlockAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanCreated)) return false;
        PlanCreated o = (PlanCreated) other;
        return equalsNullSafe(planId, o.planId)
            && dayCount == o.dayCount
            && dayCountRequested == o.dayCountRequested
            && shortened == o.shortened
            && equalsNullSafe(firstUnlockAt, o.firstUnlockAt);
    }

    @Override
    public final int hashCode() {
        int r = planId.hashCode() * 31;
        r = e_2.c(dayCount, r, 31);
        r = e_2.c(dayCountRequested, r, 31);
        // The flag adds 1 when true and 0 when false before the multiply, so two results differing
        // only in shortened hash exactly 31 apart.
        r = (r + (shortened ? 1 : 0)) * 31;
        // firstUnlockAt may be null and then adds 0.
        return r + (firstUnlockAt == null ? 0 : firstUnlockAt.hashCode());
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("PlanCreated(planId=").append(planId)
            .append(", dayCount=").append(dayCount)
            .append(", dayCountRequested=").append(dayCountRequested)
            .append(", shortened=").append(shortened)
            .append(", firstUnlockAt="), firstUnlockAt, ")");
    }
}
