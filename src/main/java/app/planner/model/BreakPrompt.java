/*
 * An immutable record of a break prompt: two identifiers, a SlotType category, text, source, grade
 * and a repeat hint. The constructor stores each argument as given with no checks. equals,
 * hashCode and toString all cover the seven fields in declaration order.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class BreakPrompt {
    public final String eventId;
    public final String id;
    public final SlotType category;
    public final String textAr;
    public final String source;
    public final String grade;

    public final String repeatHint;

    public BreakPrompt(String eventId, String id, SlotType category, String textAr, String source, String grade, String repeatHint) {
        this.eventId = eventId;
        this.id = id;
        this.category = category;
        this.textAr = textAr;
        this.source = source;
        this.grade = grade;
        this.repeatHint = repeatHint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BreakPrompt)) return false;
        BreakPrompt b = (BreakPrompt) o;
        // Compares the strings through PlannerComposables.equalsNullSafe and the category enum by
        // reference. Reference comparison is enough for the enum because each enum constant exists
        // as a single instance.
        return PlannerComposables.equalsNullSafe(this.eventId, b.eventId)
                && PlannerComposables.equalsNullSafe(this.id, b.id)
                && this.category == b.category
                && PlannerComposables.equalsNullSafe(this.textAr, b.textAr)
                && PlannerComposables.equalsNullSafe(this.source, b.source)
                && PlannerComposables.equalsNullSafe(this.grade, b.grade)
                && PlannerComposables.equalsNullSafe(this.repeatHint, b.repeatHint);
    }

    @Override
    public final int hashCode() {
        // Folds the seven fields as h*31+next in declaration order. category adds its enum hash,
        // which is the identity hash of the constant, so the result can differ between runs of the
        // program.
        int h = this.eventId.hashCode();
        h = h * 31 + this.id.hashCode();
        h = h * 31 + this.category.hashCode();
        h = h * 31 + this.textAr.hashCode();
        h = h * 31 + this.source.hashCode();
        h = h * 31 + this.grade.hashCode();
        h = h * 31 + this.repeatHint.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "BreakPrompt(eventId=" + this.eventId + ", id=" + this.id + ", category=" + this.category + ", textAr=" + this.textAr + ", source=" + this.source + ", grade=" + this.grade + ", repeatHint=" + this.repeatHint + ")";
    }
}
