/*
 * Immutable result of completing a whole plan day: which day, whether it is now complete and
 * whether for the first time, how many blocks were completed, whether the plan finished, the
 * resulting streak and optional quiz data. Equality and hashing span all nine fields in
 * declaration order.
 */
package app.planner.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Result of completing a plan day.
 */
public final class DayCompletion {
    @NonNull public final String sessionId;
    public final int dayIndex;
    public final boolean dayCompleted;
    public final boolean firstTime;
    public final int blocksCompleted;
    public final boolean planCompleted;
    /**
     * Required, unlike quizId; hashCode calls streak.hashCode() directly, so a null here fails on
     * hashing.
     */
    @NonNull public final PlanStreak streak;
    @Nullable public final String quizId;
    /**
     * Kept apart from quizId: a result carries both a quiz id and a separate quizzable flag, and
     * both take part in equality.
     */
    public final boolean quizzable;
    public DayCompletion(@NonNull String sessionId, int dayIndex, boolean dayCompleted, boolean firstTime, int blocksCompleted, boolean planCompleted, @NonNull PlanStreak streak, @Nullable String quizId, boolean quizzable) {
        this.sessionId = sessionId; this.dayIndex = dayIndex; this.dayCompleted = dayCompleted;
        this.firstTime = firstTime; this.blocksCompleted = blocksCompleted;
        this.planCompleted = planCompleted; this.streak = streak; this.quizId = quizId; this.quizzable = quizzable;
    }

    @NonNull public String toString() {
        return "DayCompletion(sessionId=" + sessionId + ", dayIndex=" + dayIndex + ", dayCompleted=" + dayCompleted + ", firstTime=" + firstTime + ", blocksCompleted=" + blocksCompleted + ", planCompleted=" + planCompleted + ", streak=" + streak + ", quizId=" + quizId + ", quizzable=" + quizzable + ")";
    }

    public int hashCode() {
        int _result = sessionId.hashCode();
        // The int fields dayIndex and blocksCompleted are added as they are; a sum past
        // Integer.MAX_VALUE wraps, which does no harm to a hash.
        _result = 31 * _result + dayIndex;
        _result = 31 * _result + (dayCompleted ? 1 : 0);
        _result = 31 * _result + (firstTime ? 1 : 0);
        _result = 31 * _result + blocksCompleted;
        _result = 31 * _result + (planCompleted ? 1 : 0);
        _result = 31 * _result + streak.hashCode();
        _result = 31 * _result + (quizId == null ? 0 : quizId.hashCode());
        _result = 31 * _result + (quizzable ? 1 : 0);
        return _result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DayCompletion)) return false;
        DayCompletion other2 = (DayCompletion) other;
        if (!PlannerComposables.equalsNullSafe(this.sessionId, other2.sessionId)) return false;
        if (this.dayIndex != other2.dayIndex) return false;
        if (this.dayCompleted != other2.dayCompleted) return false;
        if (this.firstTime != other2.firstTime) return false;
        if (this.blocksCompleted != other2.blocksCompleted) return false;
        if (this.planCompleted != other2.planCompleted) return false;
        if (!PlannerComposables.equalsNullSafe(this.streak, other2.streak)) return false;
        if (!PlannerComposables.equalsNullSafe(this.quizId, other2.quizId)) return false;
        if (this.quizzable != other2.quizzable) return false;
        return true;
    }
}
