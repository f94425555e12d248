/*
 * Immutable read model of a profile with id, display name, locale, status text and teacher flag.
 * equals, hashCode and toString cover all five fields in declaration order.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Immutable read model of a study profile.
 */
public final class StudyProfile {

  public final String id;
  /**
   * The one field that hashCode treats as nullable.
   */
  public final String displayName;
  public final String locale;
  public final String status;
  public final boolean teacher;

  public StudyProfile(String id, String displayName, String locale, String status, boolean teacher) {
    this.id = id;
    this.displayName = displayName;
    this.locale = locale;
    this.status = status;
    this.teacher = teacher;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StudyProfile)) return false;
    StudyProfile other = (StudyProfile) o;
    if (!(PlannerComposables.areEqual(this.id, other.id))) return false;
    if (!(PlannerComposables.areEqual(this.displayName, other.displayName))) return false;
    if (!(PlannerComposables.areEqual(this.locale, other.locale))) return false;
    if (!(PlannerComposables.areEqual(this.status, other.status))) return false;
    return this.teacher == other.teacher;
  }

  @Override public int hashCode() {
    // id, locale and status are hashed directly, so each must be non-null; teacher adds 1 or 0.
    // Equality checks every field through PlannerComposables.areEqual except teacher, which uses
    // ==.
    int h = id.hashCode();
    h = h * 31 + (displayName == null ? 0 : displayName.hashCode());
    h = h * 31 + locale.hashCode();
    h = h * 31 + status.hashCode();
    h = h * 31 + (teacher ? 1 : 0);
    return h;
  }

  @Override public String toString() {
    return "StudyProfile(id=" + id + ", displayName=" + displayName + ", locale=" + locale + ", status=" + status + ", teacher=" + teacher + ")";
  }
}
