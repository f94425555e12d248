/*
 * Immutable header of one study plan, holding its identity, a numeric status code and schedule
 * settings: time zone, start day, unlock hour, day count, daily and break minutes, and an optional
 * reflow time. equals compares all ten fields in declaration order, using == for int fields and
 * PlannerComposables.areEqual for the rest. hashCode and toString route status through
 * EnumHashes.ordinalHash and UrlBuilder.statusName instead of using the raw int.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import app.lambdas.EnumHashes;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Header of one study plan: schedule settings, daily budget and status.
 */
public final class PlanHead {

  public final String id;
  public final String title;
  /**
   * Stored as a plain int code; equals compares the number itself.
   */
  public final int status;
  public final String timezone;
  public final String startsOn;
  public final int unlockHour;
  public final int dayCount;
  public final int dailyMinutes;
  public final int breakMinutes;
  /**
   * The only field that hashCode allows to be null; a null value adds 0.
   */
  public final String reflowedAt;

  public PlanHead(String id, String title, int status, String timezone, String startsOn,
      int unlockHour, int dayCount, int dailyMinutes, int breakMinutes, String reflowedAt) {
    this.id = id;
    this.title = title;
    this.status = status;
    this.timezone = timezone;
    this.startsOn = startsOn;
    this.unlockHour = unlockHour;
    this.dayCount = dayCount;
    this.dailyMinutes = dailyMinutes;
    this.breakMinutes = breakMinutes;
    this.reflowedAt = reflowedAt;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlanHead)) return false;
    PlanHead other = (PlanHead) o;
    if (!(PlannerComposables.areEqual(this.id, other.id))) return false;
    if (!(PlannerComposables.areEqual(this.title, other.title))) return false;
    if (this.status != other.status) return false;
    if (!(PlannerComposables.areEqual(this.timezone, other.timezone))) return false;
    if (!(PlannerComposables.areEqual(this.startsOn, other.startsOn))) return false;
    if (this.unlockHour != other.unlockHour) return false;
    if (this.dayCount != other.dayCount) return false;
    if (this.dailyMinutes != other.dailyMinutes) return false;
    if (this.breakMinutes != other.breakMinutes) return false;
    return PlannerComposables.areEqual(this.reflowedAt, other.reflowedAt);
  }

  @Override public int hashCode() {
    // id, title, timezone and startsOn are hashed directly and must be non-null. The int fields
    // use Integer.hashCode, which returns the value unchanged.
    int h = id.hashCode();
    h = h * 31 + title.hashCode();
    h = h * 31 + EnumHashes.ordinalHash(status);
    h = h * 31 + timezone.hashCode();
    h = h * 31 + startsOn.hashCode();
    h = h * 31 + Integer.hashCode(unlockHour);
    h = h * 31 + Integer.hashCode(dayCount);
    h = h * 31 + Integer.hashCode(dailyMinutes);
    h = h * 31 + Integer.hashCode(breakMinutes);
    h = h * 31 + (reflowedAt == null ? 0 : reflowedAt.hashCode());
    return h;
  }

  @Override public String toString() {
    // status is printed through UrlBuilder.statusName, so the text shows that method's result
    // rather than the number.
    return "PlanHead(id=" + id + ", title=" + title + ", status=" + UrlBuilder.statusName(status) + ", timezone=" + timezone + ", startsOn=" + startsOn + ", unlockHour=" + unlockHour + ", dayCount=" + dayCount + ", dailyMinutes=" + dailyMinutes + ", breakMinutes=" + breakMinutes + ", reflowedAt=" + reflowedAt + ")";
  }
}
