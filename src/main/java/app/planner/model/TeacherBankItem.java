/*
 * An immutable bank entry that ties a TeacherQuestion to an id, a sourceTitle and a createdAtIso
 * string. Value equality, hashing and text cover all four fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class TeacherBankItem {
    public final String id;
    public final String sourceTitle;
    public final TeacherQuestion question;
    public final String createdAtIso;

    /**
     * Stores its arguments without checks. question is held by reference, so the equality and
     * hashing of an item depend on TeacherQuestion's own equals and hashCode.
     */
    public TeacherBankItem(String id, String sourceTitle, TeacherQuestion question, String createdAtIso) {
        this.id = id;
        this.sourceTitle = sourceTitle;
        this.question = question;
        this.createdAtIso = createdAtIso;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeacherBankItem)) return false;
        TeacherBankItem t = (TeacherBankItem) o;
        return PlannerComposables.equalsNullSafe(this.id, t.id)
                && PlannerComposables.equalsNullSafe(this.sourceTitle, t.sourceTitle)
                && PlannerComposables.equalsNullSafe(this.question, t.question)
                && PlannerComposables.equalsNullSafe(this.createdAtIso, t.createdAtIso);
    }

    @Override
    public final int hashCode() {
        // Folds id, sourceTitle, question and createdAtIso as h*31+next, in the same order that
        // equals compares them.
        int h = this.id.hashCode();
        h = h * 31 + this.sourceTitle.hashCode();
        h = h * 31 + this.question.hashCode();
        h = h * 31 + this.createdAtIso.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "TeacherBankItem(id=" + this.id + ", sourceTitle=" + this.sourceTitle + ", question=" + this.question + ", createdAtIso=" + this.createdAtIso + ")";
    }
}
