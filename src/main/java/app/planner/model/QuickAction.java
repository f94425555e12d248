/*
 * Pairs a StudyTool kind and a label with an AccentColor as an immutable value, with equality,
 * hashing and a readable form.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class QuickAction {
    public final StudyTool kind;
    public final String label;
    public final AccentColor accent;

    public QuickAction(StudyTool studyTool, String label, AccentColor accentColor) {
        this.kind = studyTool;
        this.label = label;
        this.accent = accentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QuickAction)) {
                return false;
            }
            QuickAction quickAction = (QuickAction) obj;
            // kind and accent are compared with ==, so they match only as the same instances.
            // label alone goes through PlannerComposables.areEqual.
            return this.kind == quickAction.kind && PlannerComposables.areEqual(this.label, quickAction.label) && this.accent == quickAction.accent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // kind and accent are dereferenced directly, so both must be non-null to hash, and label
        // feeds in through e_2.c.
        int hc = this.kind.hashCode() * 31;
        int hcLabel = e_2.c(this.label, hc, 31);
        return this.accent.hashCode() + hcLabel;
    }

    @Override
    public final String toString() {
        return "QuickAction(kind=" + this.kind + ", label=" + this.label + ", accent=" + this.accent + ")";
    }
}
