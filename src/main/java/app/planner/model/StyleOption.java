/*
 * Immutable description of one selectable style: its key, display texts, a locked flag and the
 * tier that unlocks it. equals, hashCode and toString all follow field declaration order, in which
 * locked sits between note and unlockTier.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * One selectable style. `locked` tells whether it is unavailable;
 * `unlockTier` and `unlockTierName` name the tier that unlocks it.
 */
public final class StyleOption {

  public final String key;
  public final String label;
  public final String blurb;
  public final String note;
  public final boolean locked;
  public final String unlockTier;
  public final String unlockTierName;

  /**
   * The constructor takes locked as its last argument even though the field is declared fifth, so
   * callers pass unlockTier and unlockTierName before the flag.
   */
  public StyleOption(String key, String label, String blurb, String note, String unlockTier,
      String unlockTierName, boolean locked) {
    this.key = key;
    this.label = label;
    this.blurb = blurb;
    this.note = note;
    this.locked = locked;
    this.unlockTier = unlockTier;
    this.unlockTierName = unlockTierName;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StyleOption)) return false;
    StyleOption other = (StyleOption) o;
    if (!(PlannerComposables.areEqual(this.key, other.key))) return false;
    if (!(PlannerComposables.areEqual(this.label, other.label))) return false;
    if (!(PlannerComposables.areEqual(this.blurb, other.blurb))) return false;
    if (!(PlannerComposables.areEqual(this.note, other.note))) return false;
    if (this.locked != other.locked) return false;
    if (!(PlannerComposables.areEqual(this.unlockTier, other.unlockTier))) return false;
    return PlannerComposables.areEqual(this.unlockTierName, other.unlockTierName);
  }

  @Override public int hashCode() {
    // Every String field, including note, unlockTier and unlockTierName, is hashed directly, so
    // all must be non-null even for an option that is not locked; locked contributes 1 or 0.
    int h = key.hashCode();
    h = h * 31 + label.hashCode();
    h = h * 31 + blurb.hashCode();
    h = h * 31 + note.hashCode();
    h = h * 31 + (locked ? 1 : 0);
    h = h * 31 + unlockTier.hashCode();
    h = h * 31 + unlockTierName.hashCode();
    return h;
  }

  @Override public String toString() {
    return "StyleOption(key=" + key + ", label=" + label + ", blurb=" + blurb + ", note=" + note + ", locked=" + locked + ", unlockTier=" + unlockTier + ", unlockTierName=" + unlockTierName + ")";
  }
}
