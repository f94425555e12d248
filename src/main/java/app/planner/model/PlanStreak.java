/*
 * An immutable streak summary: the current and longest streak counts and whether today is done,
 * with value equality and hashing over all three.
 */
package app.planner.model;

public final class PlanStreak {
    public final int current;
    public final int longest;

    public final boolean todayDone;

    /**
     * The argument order is current, todayDone, longest, which differs from the field order, so
     * callers must pass the boolean second. Example: current 3, todayDone true and longest 5 hash
     * to (3*31+5)*31+1 = 3039.
     */
    public PlanStreak(int current, boolean todayDone, int longest) {
        this.current = current;
        this.longest = longest;
        this.todayDone = todayDone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlanStreak)) return false;
        PlanStreak p = (PlanStreak) o;
        return this.current == p.current
                && this.longest == p.longest
                && this.todayDone == p.todayDone;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.current);
        h = h * 31 + Integer.hashCode(this.longest);
        h = h * 31 + (this.todayDone ? 1 : 0);
        return h;
    }

    @Override
    public final String toString() {
        return "PlanStreak(current=" + this.current + ", longest=" + this.longest + ", todayDone=" + this.todayDone + ")";
    }
}
