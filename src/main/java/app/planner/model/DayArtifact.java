/*
 * Immutable record of one plan-day artifact: an id, a status text and a ready flag, with equality
 * and hashing over all three in the same order.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * An artifact of a plan day with its status and `ready` flag.
 */
public final class DayArtifact {

  public final String id;
  public final String status;
  public final boolean ready;

  public DayArtifact(String id, String status, boolean ready) {
    this.id = id;
    this.status = status;
    this.ready = ready;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DayArtifact)) return false;
    DayArtifact other = (DayArtifact) o;
    if (!(PlannerComposables.areEqual(this.id, other.id))) return false;
    if (!(PlannerComposables.areEqual(this.status, other.status))) return false;
    return this.ready == other.ready;
  }

  /**
   * id and status are dereferenced directly, so both must be non-null for hashing; ready
   * contributes 1 or 0.
   */
  @Override public int hashCode() {
    int h = id.hashCode();
    h = h * 31 + status.hashCode();
    h = h * 31 + (ready ? 1 : 0);
    return h;
  }

  @Override public String toString() {
    return "DayArtifact(id=" + id + ", status=" + status + ", ready=" + ready + ")";
  }
}
