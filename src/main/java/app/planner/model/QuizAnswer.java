/*
 * Immutable answer record keyed by questionId, with an optional Integer index and optional text;
 * either may be null.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import app.callbacks.UrlBuilder;

public final class QuizAnswer {
    public final Integer answerIndex;
    public final String attemptedText;
    public final String questionId;

    /**
     * Mask bits force fields to null whatever the arguments: bit 2 clears answerIndex, bit 4
     * clears attemptedText, and bit 1 is not read. Example: mask 6 leaves only questionId set.
     */
    public QuizAnswer(String questionId, Integer answerIndex, String attemptedText, int mask) {
        answerIndex = (mask & 2) != 0 ? null : answerIndex;
        attemptedText = (mask & 4) != 0 ? null : attemptedText;
        this.questionId = questionId;
        this.answerIndex = answerIndex;
        this.attemptedText = attemptedText;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuizAnswer)) return false;
        QuizAnswer quizAnswer = (QuizAnswer) obj;
        return PlannerComposables.equalsNullSafe(this.questionId, quizAnswer.questionId) && PlannerComposables.equalsNullSafe(this.answerIndex, quizAnswer.answerIndex) && PlannerComposables.equalsNullSafe(this.attemptedText, quizAnswer.attemptedText);
    }

    public int hashCode() {
        // questionId must be non-null, while a null answerIndex or attemptedText adds 0. With both
        // null the hash is questionId.hashCode() * 961, that is * 31 * 31.
        int idHash = this.questionId.hashCode() * 31;
        Integer answerIndex = this.answerIndex;
        int indexHash = (idHash + (answerIndex == null ? 0 : answerIndex.hashCode())) * 31;
        String attemptedText = this.attemptedText;
        return indexHash + (attemptedText != null ? attemptedText.hashCode() : 0);
    }

    public String toString() {
        return UrlBuilder.appendClose(new StringBuilder("QuizAnswer(questionId=").append(this.questionId).append(", answerIndex=").append(this.answerIndex).append(", attemptedText="), this.attemptedText, ")");
    }
}
