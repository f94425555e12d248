/*
 * Immutable value holder for one agent task: the constructor stores eight fields as given, and
 * equals, hashCode and toString all cover those eight fields in declaration order. equals compares
 * each field with PlannerComposables.areEqual and returns false at the first field that differs.
 */
package app.planner.model;

import java.time.Instant;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * One agent task. `docId` and the timestamps may be null.
 */
public final class AgentTask {

  public final String id;
  public final String title;
  public final String body;
  public final String status;
  public final String docId;
  public final Instant createdAt;
  public final Instant updatedAt;
  public final Instant completedAt;

  public AgentTask(String id, String title, String body, String status, String docId,
      Instant createdAt, Instant updatedAt, Instant completedAt) {
    this.id = id;
    this.title = title;
    this.body = body;
    this.status = status;
    this.docId = docId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.completedAt = completedAt;
  }

  /**
   * Fields are checked in declaration order. Any change to the field set must be made here, in
   * hashCode and in toString together, so the three stay consistent.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AgentTask)) return false;
    AgentTask other = (AgentTask) o;
    if (!(PlannerComposables.areEqual(this.id, other.id))) return false;
    if (!(PlannerComposables.areEqual(this.title, other.title))) return false;
    if (!(PlannerComposables.areEqual(this.body, other.body))) return false;
    if (!(PlannerComposables.areEqual(this.status, other.status))) return false;
    if (!(PlannerComposables.areEqual(this.docId, other.docId))) return false;
    if (!(PlannerComposables.areEqual(this.createdAt, other.createdAt))) return false;
    if (!(PlannerComposables.areEqual(this.updatedAt, other.updatedAt))) return false;
    return PlannerComposables.areEqual(this.completedAt, other.completedAt);
  }

  /**
   * Each step multiplies the running value by 31 before adding the next field's hash. id, title,
   * body and status are hashed directly, so hashCode throws NullPointerException when any of them
   * is null, while the four nullable fields add 0 when null.
   */
  @Override public int hashCode() {
    int h = id.hashCode();
    h = h * 31 + title.hashCode();
    h = h * 31 + body.hashCode();
    h = h * 31 + status.hashCode();
    h = h * 31 + (docId == null ? 0 : docId.hashCode());
    h = h * 31 + (createdAt == null ? 0 : createdAt.hashCode());
    h = h * 31 + (updatedAt == null ? 0 : updatedAt.hashCode());
    h = h * 31 + (completedAt == null ? 0 : completedAt.hashCode());
    return h;
  }

  @Override public String toString() {
    return "AgentTask(id=" + id + ", title=" + title + ", body=" + body + ", status=" + status + ", docId=" + docId + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", completedAt=" + completedAt + ")";
  }
}
