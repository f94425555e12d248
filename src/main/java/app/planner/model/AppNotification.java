/*
 * Immutable in-app notification. Its only state change, marking it read, is done by building a new
 * instance through markRead. equals, hashCode and toString all cover the seven fields in
 * declaration order. read is compared as a primitive and the other fields through
 * PlannerComposables.areEqual.
 */
package app.planner.model;

import java.util.Map;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * One in-app notification with its `read` flag and extra data.
 */
public final class AppNotification {

  public final String id;
  public final String kind;
  public final String title;
  public final String body;
  public final boolean read;
  public final String createdAtIso;
  /**
   * Raw Map. markRead passes this same reference to the copy, so both instances share one map.
   */
  public final Map data;

  public AppNotification(String id, String kind, String title, String body, boolean read,
      String createdAtIso, Map data) {
    this.id = id;
    this.kind = kind;
    this.title = title;
    this.body = body;
    this.read = read;
    this.createdAtIso = createdAtIso;
    this.data = data;
  }

  /** Returns a copy of the notification marked as read. */
  public static AppNotification markRead(AppNotification note) {
    // Copies every field except read, which is forced to true, so calling this on a notification
    // that is already read yields one with the same field values. A null argument throws
    // NullPointerException at the first field access.
    String id = note.id;
    String kind = note.kind;
    String title = note.title;
    String body = note.body;
    String createdAtIso = note.createdAtIso;
    Map data = note.data;
    return new AppNotification(id, kind, title, body, true, createdAtIso, data);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AppNotification)) return false;
    AppNotification other = (AppNotification) o;
    if (!(PlannerComposables.areEqual(this.id, other.id))) return false;
    if (!(PlannerComposables.areEqual(this.kind, other.kind))) return false;
    if (!(PlannerComposables.areEqual(this.title, other.title))) return false;
    if (!(PlannerComposables.areEqual(this.body, other.body))) return false;
    if (this.read != other.read) return false;
    if (!(PlannerComposables.areEqual(this.createdAtIso, other.createdAtIso))) return false;
    return PlannerComposables.areEqual(this.data, other.data);
  }

  /**
   * Only body may be null here. id, kind, title, createdAtIso and data are dereferenced directly,
   * so hashCode throws NullPointerException if any of them is null.
   */
  @Override public int hashCode() {
    int h = id.hashCode();
    h = h * 31 + kind.hashCode();
    h = h * 31 + title.hashCode();
    h = h * 31 + (body == null ? 0 : body.hashCode());
    h = h * 31 + (read ? 1 : 0);
    h = h * 31 + createdAtIso.hashCode();
    h = h * 31 + data.hashCode();
    return h;
  }

  @Override public String toString() {
    return "AppNotification(id=" + id + ", kind=" + kind + ", title=" + title + ", body=" + body + ", read=" + read + ", createdAtIso=" + createdAtIso + ", data=" + data + ")";
  }
}
