/*
 * Immutable quiz holding an id, a difficulty string and a question list, with value equality over
 * all three.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.ArrayList;
import java.util.List;

public final class Quiz {
    public final String difficulty;
    public final String quizId;
    public final List questions;

    /**
     * The constructor requires an ArrayList though the field is a plain List. The list is kept by
     * reference, so the caller's later edits change this quiz and its hash.
     */
    public Quiz(String quizId, String difficulty, ArrayList questions) {
        this.quizId = quizId;
        this.difficulty = difficulty;
        this.questions = questions;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Quiz)) return false;
        Quiz quiz = (Quiz) obj;
        return PlannerComposables.equalsNullSafe(this.quizId, quiz.quizId) && PlannerComposables.equalsNullSafe(this.difficulty, quiz.difficulty) && PlannerComposables.equalsNullSafe(this.questions, quiz.questions);
    }

    public int hashCode() {
        // quizId and questions are hashed without a null check, so neither may be null; difficulty
        // is folded in between them by e_2.c.
        return this.questions.hashCode() + e_2.c(this.difficulty, this.quizId.hashCode() * 31, 31);
    }

    public String toString() {
        return "Quiz(quizId=" + this.quizId + ", difficulty=" + this.difficulty + ", questions=" + this.questions + ")";
    }
}
