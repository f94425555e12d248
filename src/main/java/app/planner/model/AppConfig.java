/*
 * Immutable holder for support contact handles, social links and an optional retention period in
 * days. Each field is set once by the constructor and is used by equals, hashCode and toString in
 * the same order. Equality checks the fields one by one through PlannerComposables.areEqual and
 * returns false at the first difference.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Support contacts, social links and data retention setting.
 */
public final class AppConfig {

  public final String supportWhatsapp;
  public final String supportTelegram;
  /**
   * Boxed so that it can be null; hashCode maps a null value to 0.
   */
  public final Integer retentionDays;
  public final String socialFacebook;
  public final String socialTelegram;
  public final String socialWhatsapp;
  public final String socialInstagram;

  public AppConfig(String supportWhatsapp, String supportTelegram, Integer retentionDays,
      String socialFacebook, String socialTelegram, String socialWhatsapp, String socialInstagram) {
    this.supportWhatsapp = supportWhatsapp;
    this.supportTelegram = supportTelegram;
    this.retentionDays = retentionDays;
    this.socialFacebook = socialFacebook;
    this.socialTelegram = socialTelegram;
    this.socialWhatsapp = socialWhatsapp;
    this.socialInstagram = socialInstagram;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AppConfig)) return false;
    AppConfig other = (AppConfig) o;
    if (!(PlannerComposables.areEqual(this.supportWhatsapp, other.supportWhatsapp))) return false;
    if (!(PlannerComposables.areEqual(this.supportTelegram, other.supportTelegram))) return false;
    if (!(PlannerComposables.areEqual(this.retentionDays, other.retentionDays))) return false;
    if (!(PlannerComposables.areEqual(this.socialFacebook, other.socialFacebook))) return false;
    if (!(PlannerComposables.areEqual(this.socialTelegram, other.socialTelegram))) return false;
    if (!(PlannerComposables.areEqual(this.socialWhatsapp, other.socialWhatsapp))) return false;
    return PlannerComposables.areEqual(this.socialInstagram, other.socialInstagram);
  }

  /**
   * Every String field is hashed directly, so all six must be non-null or hashCode throws
   * NullPointerException; only retentionDays may be null. Each step multiplies the running value
   * by 31 before adding the next field's hash.
   */
  @Override public int hashCode() {
    int h = supportWhatsapp.hashCode();
    h = h * 31 + supportTelegram.hashCode();
    h = h * 31 + (retentionDays == null ? 0 : retentionDays.hashCode());
    h = h * 31 + socialFacebook.hashCode();
    h = h * 31 + socialTelegram.hashCode();
    h = h * 31 + socialWhatsapp.hashCode();
    h = h * 31 + socialInstagram.hashCode();
    return h;
  }

  /**
   * Prints every field in declaration order; a null retentionDays appears as the text null.
   */
  @Override public String toString() {
    return "AppConfig(supportWhatsapp=" + supportWhatsapp + ", supportTelegram=" + supportTelegram + ", retentionDays=" + retentionDays + ", socialFacebook=" + socialFacebook + ", socialTelegram=" + socialTelegram + ", socialWhatsapp=" + socialWhatsapp + ", socialInstagram=" + socialInstagram + ")";
  }
}
