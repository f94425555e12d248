/*
 * Grade for one quiz answer, keyed by question id, with a nullable correctness flag, a rationale
 * and an explanation. getFeedback exposes the rationale, and equals and hashCode cover all four
 * fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class QuizGrade {

    public final String questionId;

    /**
     * A boxed Boolean, so besides true and false it can be null, which hashCode maps to 0; callers
     * that unbox it must check for null first.
     */
    public final Boolean isCorrect;

    public final String rationale;

    public final String explanation;

    public QuizGrade(String questionId, Boolean isCorrect, String rationale, String explanation) {
        this.questionId = questionId;
        this.isCorrect = isCorrect;
        this.rationale = rationale;
        this.explanation = explanation;
    }

    /** The grader's note on this answer (the server's rationale). */
    public final String getFeedback() {
        return this.rationale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuizGrade)) {
            return false;
        }
        QuizGrade other = (QuizGrade) o;
        return PlannerComposables.areEqual(this.questionId, other.questionId) && PlannerComposables.areEqual(this.isCorrect, other.isCorrect) && PlannerComposables.areEqual(this.rationale, other.rationale) && PlannerComposables.areEqual(this.explanation, other.explanation);
    }

    @Override
    public final int hashCode() {
        // questionId is the only field hashed without a null check, so it must be non-null.
        int result = this.questionId.hashCode() * 31;
        Boolean correct = this.isCorrect;
        int withCorrect = (result + (correct == null ? 0 : correct.hashCode())) * 31;
        String reason = this.rationale;
        int withRationale = (withCorrect + (reason == null ? 0 : reason.hashCode())) * 31;
        String detail = this.explanation;
        // Each nullable field adds 0 when missing; for example, a grade with all three optional
        // fields null hashes to questionId.hashCode() * 29791, which is 31 cubed.
        return withRationale + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QuizGrade(questionId=" + this.questionId + ", isCorrect=" + this.isCorrect + ", rationale=" + this.rationale + ", explanation=" + this.explanation + ")";
    }
}
