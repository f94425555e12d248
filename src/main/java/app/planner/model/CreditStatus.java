/*
 * Immutable pair of flags, eligibility and pending credits, with value equality over both.
 */
package app.planner.model;

/**
 * Credit eligibility and whether credits are pending.
 */
public final class CreditStatus {

  public final boolean eligible;
  public final boolean pending;

  public CreditStatus(boolean eligible, boolean pending) {
    this.eligible = eligible;
    this.pending = pending;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CreditStatus)) return false;
    CreditStatus other = (CreditStatus) o;
    if (this.eligible != other.eligible) return false;
    return this.pending == other.pending;
  }

  /**
   * Maps each flag to 1 or 0, so the four combinations hash to 0, 1, 31 and 32. For example,
   * eligible true and pending true gives 1*31+1 = 32.
   */
  @Override public int hashCode() {
    int h = eligible ? 1 : 0;
    h = h * 31 + (pending ? 1 : 0);
    return h;
  }

  @Override public String toString() {
    return "CreditStatus(eligible=" + eligible + ", pending=" + pending + ")";
  }
}
