/*
 * Immutable set of six int counters (answered, total, correct, points, rank, secondsRemaining)
 * with value equality. The static copy method builds a new instance from an old one, using a bit
 * mask to pick which fields keep their old values.
 */
package app.planner.model;

import androidx.activity.e_2;

public final class LiveProgress {
    public final int answered;
    public final int correct;
    public final int points;
    public final int rank;
    public final int secondsRemaining;
    public final int total;

    static {
        // Runs once when the class loads; it only allocates and drops an Object and sets no state.
        new Object();
    }

    public LiveProgress(int answered, int total, int correct, int points, int rank, int secondsRemaining) {
        this.answered = answered;
        this.total = total;
        this.correct = correct;
        this.points = points;
        this.rank = rank;
        this.secondsRemaining = secondsRemaining;
    }

    // Each set bit of mask keeps the source's value; total has no argument and becomes 0 unless bit 2 is set.
    public static LiveProgress copy(LiveProgress liveProgress, int answered, int correct, int points, int rank, int secondsRemaining, int mask) {
        // Bit 1 keeps answered, 4 correct, 8 points, 16 rank and 32 secondsRemaining. Example:
        // mask 62 (2+4+8+16+32) with answered=5 yields a copy that differs only by answered=5.
        if ((mask & 1) != 0) {
            answered = liveProgress.answered;
        }
        // Bit 2 is the only way to keep total. With mask 0, total becomes 0 and every other field
        // takes its argument.
        int total = (mask & 2) != 0 ? liveProgress.total : 0;
        if ((mask & 4) != 0) {
            correct = liveProgress.correct;
        }
        if ((mask & 8) != 0) {
            points = liveProgress.points;
        }
        if ((mask & 16) != 0) {
            rank = liveProgress.rank;
        }
        if ((mask & 32) != 0) {
            secondsRemaining = liveProgress.secondsRemaining;
        }
        return new LiveProgress(answered, total, correct, points, rank, secondsRemaining);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveProgress)) {
            return false;
        }
        LiveProgress liveProgress = (LiveProgress) obj;
        // All six counters must be equal, compared in constructor order.
        return this.answered == liveProgress.answered && this.total == liveProgress.total && this.correct == liveProgress.correct && this.points == liveProgress.points && this.rank == liveProgress.rank && this.secondsRemaining == liveProgress.secondsRemaining;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so answered times 31 seeds the hash, the
        // middle four are folded in by e_2.c, and secondsRemaining is added last.
        return Integer.hashCode(this.secondsRemaining) + e_2.c(this.rank, e_2.c(this.points, e_2.c(this.correct, e_2.c(this.total, Integer.hashCode(this.answered) * 31, 31), 31), 31), 31);
    }

    public String toString() {
        return e_2.m(new StringBuilder("LiveProgress(answered=").append(this.answered).append(", total=").append(this.total).append(", correct=").append(this.correct).append(", points=").append(this.points).append(", rank=").append(this.rank).append(", secondsRemaining="), this.secondsRemaining, ")");
    }
}
