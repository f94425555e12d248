/*
 * Pairs a label with its ordered list of questions and gives value equality and hashing over both.
 */
package app.planner.model;

import java.util.List;
import com.selvidor.app.feature.planner.PlannerComposables;

/** A labelled list of teacher exam questions. */
public final class TeacherExamForm {
    public final String label;
    public final List<TeacherQuestion> questions;

    /**
     * questions is accepted as a raw List and kept as that same reference, so equals and hashCode
     * later read the caller's list.
     */
    public TeacherExamForm(String label,
                           List questions) {
        this.label = label;
        this.questions = questions;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeacherExamForm)) return false;
        TeacherExamForm that = (TeacherExamForm) o;
        return PlannerComposables.equalsNullSafe(label, that.label)
                && PlannerComposables.equalsNullSafe(questions, that.questions);
    }

    @Override public int hashCode() {
        // label and questions must both be non-null to hash.
        int result = label.hashCode();
        result = 31 * result + questions.hashCode();
        return result;
    }

    @Override public String toString() {
        return "TeacherExamForm(label=" + label + ", questions=" + questions + ")";
    }
}
