/*
 * Outcome of a graded quiz: a score, a total and the per-question grades, with value equality over
 * all three.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.ArrayList;
import java.util.List;

public final class QuizResult {
    public final int score;
    public final int total;

    /**
     * Stored as the caller's ArrayList; order matters for equality, since List.equals compares
     * element by element.
     */
    public final List<QuizGrade> grades;

    public QuizResult(int score, int total, ArrayList<QuizGrade> grades) {
        this.score = score;
        this.total = total;
        this.grades = grades;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuizResult)) {
            return false;
        }
        QuizResult other = (QuizResult) o;
        return this.score == other.score && this.total == other.total && PlannerComposables.areEqual(this.grades, other.grades);
    }

    @Override
    public final int hashCode() {
        // grades is hashed directly and must be non-null; score seeds the chain and total is
        // folded in after it.
        return this.grades.hashCode() + e_2.c(this.total, Integer.hashCode(this.score) * 31, 31);
    }

    @Override
    public final String toString() {
        return "QuizResult(score=" + this.score + ", total=" + this.total + ", grades=" + this.grades + ")";
    }
}
