/*
 * Immutable description of one folder: its id, name and path, the number of plannable items it
 * holds, and a flag for whether a plan can be made from it. plannableCount and plannable are
 * stored independently, and nothing here ties the flag to the count.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * A folder with the count of its plannable items and whether a plan can be made from it.
 */
public final class PlanFolder {

  public final String folderId;
  public final String name;
  public final String path;
  public final int plannableCount;
  public final boolean plannable;

  public PlanFolder(String folderId, String name, String path, int plannableCount, boolean plannable) {
    this.folderId = folderId;
    this.name = name;
    this.path = path;
    this.plannableCount = plannableCount;
    this.plannable = plannable;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlanFolder)) return false;
    PlanFolder other = (PlanFolder) o;
    if (!(PlannerComposables.areEqual(this.folderId, other.folderId))) return false;
    if (!(PlannerComposables.areEqual(this.name, other.name))) return false;
    if (!(PlannerComposables.areEqual(this.path, other.path))) return false;
    if (this.plannableCount != other.plannableCount) return false;
    return this.plannable == other.plannable;
  }

  /**
   * folderId, name and path are hashed directly and must be non-null. Integer.hashCode returns the
   * count itself, so a count of 3 adds 3, which the plannable step then multiplies by 31.
   */
  @Override public int hashCode() {
    int h = folderId.hashCode();
    h = h * 31 + name.hashCode();
    h = h * 31 + path.hashCode();
    h = h * 31 + Integer.hashCode(plannableCount);
    h = h * 31 + (plannable ? 1 : 0);
    return h;
  }

  @Override public String toString() {
    return "PlanFolder(folderId=" + folderId + ", name=" + name + ", path=" + path + ", plannableCount=" + plannableCount + ", plannable=" + plannable + ")";
  }
}
