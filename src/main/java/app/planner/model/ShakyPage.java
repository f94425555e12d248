/*
 * Immutable record of one page number, its miss count and an optional strength value, with value
 * equality over all three.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class ShakyPage {

  public final int page;
  public final int misses;
  /**
   * Boxed Float so that it can be absent; hashCode adds 0 for null, and equals compares it through
   * PlannerComposables.areEqual.
   */
  public final Float strength;

  public ShakyPage(int page, int misses, Float strength) {
    this.page = page;
    this.misses = misses;
    this.strength = strength;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShakyPage)) return false;
    ShakyPage other = (ShakyPage) o;
    if (this.page != other.page) return false;
    if (this.misses != other.misses) return false;
    return PlannerComposables.areEqual(this.strength, other.strength);
  }

  @Override public int hashCode() {
    // Every field is either an int or null-checked, so hashCode never dereferences null.
    int h = Integer.hashCode(page);
    h = h * 31 + Integer.hashCode(misses);
    h = h * 31 + (strength == null ? 0 : strength.hashCode());
    return h;
  }

  @Override public String toString() {
    return "ShakyPage(page=" + page + ", misses=" + misses + ", strength=" + strength + ")";
  }
}
