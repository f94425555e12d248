/*
 * Describes one selectable diagram theme by key, display label, note and a dark flag, compared and
 * hashed over all four fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/** A single diagram theme family. */
public final class DiagramThemeOption {
    public final String key;
    public final String label;
    public final String note;
    public final boolean dark;

    public DiagramThemeOption(String key, String label, String note, boolean dark) {
        this.key = key;
        this.label = label;
        this.note = note;
        this.dark = dark;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiagramThemeOption)) return false;
        DiagramThemeOption that = (DiagramThemeOption) o;
        return PlannerComposables.equalsNullSafe(key, that.key)
                && PlannerComposables.equalsNullSafe(label, that.label)
                && PlannerComposables.equalsNullSafe(note, that.note)
                && dark == that.dark;
    }

    @Override public int hashCode() {
        // key, label and note are dereferenced without a null check, so all three must be non-null
        // to hash; dark adds 1 when true and 0 when false, so two options differing only in dark
        // hash one apart.
        int result = key.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + note.hashCode();
        result = 31 * result + (dark ? 1 : 0);
        return result;
    }

    @Override public String toString() {
        return "DiagramThemeOption(key=" + key + ", label=" + label + ", note=" + note + ", dark=" + dark + ")";
    }
}
