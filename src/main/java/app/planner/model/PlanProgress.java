/*
 * An immutable snapshot of plan progress held as nine int counters: an overall percent, day counts
 * (total, done, skipped, remaining), block counts and minute counts. The constructor stores every
 * value as given, so any relation between them, such as the range of percent or days adding up, is
 * left to the code that builds the object. equals, hashCode and toString all use the nine fields
 * in declaration order.
 */
package app.planner.model;

public final class PlanProgress {
    public final int percent;
    public final int daysTotal;
    public final int daysDone;

    public final int daysSkipped;

    public final int daysRemaining;
    public final int blocksTotal;
    public final int blocksDone;
    public final int minutesTotal;
    public final int minutesDone;

    public PlanProgress(int percent, int daysTotal, int daysDone, int daysSkipped, int daysRemaining, int blocksTotal, int blocksDone, int minutesTotal, int minutesDone) {
        this.percent = percent;
        this.daysTotal = daysTotal;
        this.daysDone = daysDone;
        this.daysSkipped = daysSkipped;
        this.daysRemaining = daysRemaining;
        this.blocksTotal = blocksTotal;
        this.blocksDone = blocksDone;
        this.minutesTotal = minutesTotal;
        this.minutesDone = minutesDone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlanProgress)) return false;
        PlanProgress p = (PlanProgress) o;
        // A plain int comparison over all nine fields. Two snapshots are equal only if every
        // counter matches.
        return this.percent == p.percent
                && this.daysTotal == p.daysTotal
                && this.daysDone == p.daysDone
                && this.daysSkipped == p.daysSkipped
                && this.daysRemaining == p.daysRemaining
                && this.blocksTotal == p.blocksTotal
                && this.blocksDone == p.blocksDone
                && this.minutesTotal == p.minutesTotal
                && this.minutesDone == p.minutesDone;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this computes h*31+next over the nine
        // fields. Example start: percent 50 and daysTotal 10 give 50*31+10 = 1560. Large counters
        // simply wrap when the int overflows.
        int h = Integer.hashCode(this.percent);
        h = h * 31 + Integer.hashCode(this.daysTotal);
        h = h * 31 + Integer.hashCode(this.daysDone);
        h = h * 31 + Integer.hashCode(this.daysSkipped);
        h = h * 31 + Integer.hashCode(this.daysRemaining);
        h = h * 31 + Integer.hashCode(this.blocksTotal);
        h = h * 31 + Integer.hashCode(this.blocksDone);
        h = h * 31 + Integer.hashCode(this.minutesTotal);
        h = h * 31 + Integer.hashCode(this.minutesDone);
        return h;
    }

    @Override
    public final String toString() {
        return "PlanProgress(percent=" + this.percent + ", daysTotal=" + this.daysTotal + ", daysDone=" + this.daysDone + ", daysSkipped=" + this.daysSkipped + ", daysRemaining=" + this.daysRemaining + ", blocksTotal=" + this.blocksTotal + ", blocksDone=" + this.blocksDone + ", minutesTotal=" + this.minutesTotal + ", minutesDone=" + this.minutesDone + ")";
    }
}
