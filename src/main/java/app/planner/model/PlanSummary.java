/*
 * Holds one plan's summary: its id and title, an int status, day, minute and block counters, the
 * next session pointer, and timestamps kept as strings. The constructor derives nothing, storing
 * each counter as given, and equals, hashCode and toString cover all seventeen fields. status is
 * hashed through EnumHashes and printed through UrlBuilder rather than as its plain number.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import app.lambdas.EnumHashes;
import com.selvidor.app.feature.planner.PlannerComposables;

/** Summary of a study plan and its progress counters. */
public final class PlanSummary {
    public final String planId;
    public final String title;
    public final int status;
    public final int dayCount;
    public final int daysDone;
    public final int daysSkipped;
    public final int dailyMinutes;
    public final int minutesTotal;
    public final int minutesDone;
    /**
     * Taken as given; no code here derives it from minutesDone and minutesTotal or from the day
     * counters.
     */
    public final int percent;
    public final int blocksTotal;
    public final int blocksDone;
    public final String nextSessionId;
    /**
     * Boxed so it may be null; hashCode maps null to 0 and any other value to its int, so 3
     * contributes 3.
     */
    public final Integer nextDayIndex;
    /**
     * These timestamps stay strings and are never parsed here, so they are compared and printed as
     * text.
     */
    public final String nextUnlockAt;
    public final String reflowedAt;
    public final String createdAt;

    public PlanSummary(String planId, String title,
                       int status, int dayCount, int daysDone, int daysSkipped,
                       int dailyMinutes, int minutesTotal, int minutesDone, int percent,
                       int blocksTotal, int blocksDone,
                       String nextSessionId, Integer nextDayIndex,
                       String nextUnlockAt,
                       String reflowedAt, String createdAt) {
        e_2.q(status, "status");
        this.planId = planId;
        this.title = title;
        this.status = status;
        this.dayCount = dayCount;
        this.daysDone = daysDone;
        this.daysSkipped = daysSkipped;
        this.dailyMinutes = dailyMinutes;
        this.minutesTotal = minutesTotal;
        this.minutesDone = minutesDone;
        this.percent = percent;
        this.blocksTotal = blocksTotal;
        this.blocksDone = blocksDone;
        this.nextSessionId = nextSessionId;
        this.nextDayIndex = nextDayIndex;
        this.nextUnlockAt = nextUnlockAt;
        this.reflowedAt = reflowedAt;
        this.createdAt = createdAt;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlanSummary)) return false;
        PlanSummary that = (PlanSummary) o;
        // Ints are compared with ==, so status codes must match exactly; the string and Integer
        // fields go through PlannerComposables.equalsNullSafe.
        return PlannerComposables.equalsNullSafe(planId, that.planId)
                && PlannerComposables.equalsNullSafe(title, that.title)
                && status == that.status
                && dayCount == that.dayCount
                && daysDone == that.daysDone
                && daysSkipped == that.daysSkipped
                && dailyMinutes == that.dailyMinutes
                && minutesTotal == that.minutesTotal
                && minutesDone == that.minutesDone
                && percent == that.percent
                && blocksTotal == that.blocksTotal
                && blocksDone == that.blocksDone
                && PlannerComposables.equalsNullSafe(nextSessionId, that.nextSessionId)
                && PlannerComposables.equalsNullSafe(nextDayIndex, that.nextDayIndex)
                && PlannerComposables.equalsNullSafe(nextUnlockAt, that.nextUnlockAt)
                && PlannerComposables.equalsNullSafe(reflowedAt, that.reflowedAt)
                && PlannerComposables.equalsNullSafe(createdAt, that.createdAt);
    }

    @Override public int hashCode() {
        // planId, title and createdAt are dereferenced directly and must be non-null; the four
        // optional fields nextSessionId, nextDayIndex, nextUnlockAt and reflowedAt each add 0 when
        // null.
        int result = planId.hashCode();
        result = 31 * result + title.hashCode();
        // status contributes EnumHashes.hashEnum(status) instead of its raw int value.
        result = 31 * result + EnumHashes.hashEnum(status);
        result = 31 * result + dayCount;
        result = 31 * result + daysDone;
        result = 31 * result + daysSkipped;
        result = 31 * result + dailyMinutes;
        result = 31 * result + minutesTotal;
        result = 31 * result + minutesDone;
        result = 31 * result + percent;
        result = 31 * result + blocksTotal;
        result = 31 * result + blocksDone;
        result = 31 * result + (nextSessionId != null ? nextSessionId.hashCode() : 0);
        result = 31 * result + (nextDayIndex != null ? nextDayIndex.hashCode() : 0);
        result = 31 * result + (nextUnlockAt != null ? nextUnlockAt.hashCode() : 0);
        result = 31 * result + (reflowedAt != null ? reflowedAt.hashCode() : 0);
        // Each step multiplies by 31 with int wraparound, so the result stays an int however large
        // the counters are.
        result = 31 * result + createdAt.hashCode();
        return result;
    }

    @Override public String toString() {
        return "PlanSummary(id=" + planId + ", title=" + title
                + ", status=" + UrlBuilder.statusName(status)
                + ", dayCount=" + dayCount + ", daysDone=" + daysDone + ", daysSkipped=" + daysSkipped
                + ", dailyMinutes=" + dailyMinutes + ", minutesTotal=" + minutesTotal
                + ", minutesDone=" + minutesDone + ", percent=" + percent
                + ", blocksTotal=" + blocksTotal + ", blocksDone=" + blocksDone
                + ", nextSessionId=" + nextSessionId + ", nextDayIndex=" + nextDayIndex
                + ", nextUnlockAt=" + nextUnlockAt + ", reflowedAt=" + reflowedAt
                + ", createdAt=" + createdAt + ")";
    }
}
