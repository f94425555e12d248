/*
 * Immutable snapshot of the user's plans, streak, creation permission, optional limits and
 * studied-minutes map. hasRoomForPlan combines canCreate, maxActivePlans and the status of each
 * plan to decide whether another plan may be added. A null maxActivePlans skips the count
 * entirely.
 */
package app.planner.model;

import java.util.List;
import java.util.Map;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Snapshot of the user's plans with streak, creation limits and studied minutes.
 */
public final class PlanList {

  /**
   * Raw list. hasRoomForPlan casts each element to PlanSummary, so an element of any other type
   * makes that method throw ClassCastException.
   */
  public final List plans;
  public final PlanStreak streak;
  public final boolean canCreate;
  public final Integer maxActivePlans;
  public final Integer maxDurationDays;
  public final Map studiedMinutes;

  public PlanList(List plans, PlanStreak streak, boolean canCreate, Integer maxActivePlans,
      Integer maxDurationDays, Map studiedMinutes) {
    this.plans = plans;
    this.streak = streak;
    this.canCreate = canCreate;
    this.maxActivePlans = maxActivePlans;
    this.maxDurationDays = maxDurationDays;
    this.studiedMinutes = studiedMinutes;
  }

  /**
   * True when creating is allowed and, if a limit is set, fewer plans
   * than the limit have status 1.
   */
  public final boolean hasRoomForPlan() {
    // A false canCreate takes precedence over any limit, so the plans are not scanned at all.
    if (!(canCreate)) {
      return false;
    }
    if (maxActivePlans == null) {
      return true;
    }
    List allPlans = plans;
    int activeCount = 0;
    // Counts plans whose status is 1. With a limit of 2, statuses 1, 3, 1 give a count of 2, and 2
    // >= 2 returns false. Statuses 1, 3 give a count of 1, and the method returns true.
    for (Object element : allPlans) {
      PlanSummary plan = (PlanSummary) element;
      if (plan.status == 1) {
        // Stops counting through PlannerComposables.throwCountOverflow if the int counter wraps
        // negative.
        if (++activeCount < 0) {
          PlannerComposables.throwCountOverflow();
          throw null;
        }
      }
    }
    if (activeCount >= maxActivePlans.intValue()) {
      return false;
    }
    return true;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlanList)) return false;
    PlanList other = (PlanList) o;
    if (!(PlannerComposables.areEqual(this.plans, other.plans))) return false;
    if (!(PlannerComposables.areEqual(this.streak, other.streak))) return false;
    if (this.canCreate != other.canCreate) return false;
    if (!(PlannerComposables.areEqual(this.maxActivePlans, other.maxActivePlans))) return false;
    if (!(PlannerComposables.areEqual(this.maxDurationDays, other.maxDurationDays))) return false;
    return PlannerComposables.areEqual(this.studiedMinutes, other.studiedMinutes);
  }

  /**
   * plans, streak and studiedMinutes are hashed directly and must be non-null; only the two limits
   * may be null.
   */
  @Override public int hashCode() {
    int h = plans.hashCode();
    h = h * 31 + streak.hashCode();
    h = h * 31 + (canCreate ? 1 : 0);
    h = h * 31 + (maxActivePlans == null ? 0 : maxActivePlans.hashCode());
    h = h * 31 + (maxDurationDays == null ? 0 : maxDurationDays.hashCode());
    h = h * 31 + studiedMinutes.hashCode();
    return h;
  }

  @Override public String toString() {
    return "PlanList(plans=" + plans + ", streak=" + streak + ", canCreate=" + canCreate + ", maxActivePlans=" + maxActivePlans + ", maxDurationDays=" + maxDurationDays + ", studiedMinutes=" + studiedMinutes + ")";
  }
}
