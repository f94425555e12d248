/*
 * Input for plan creation, gathered before the plan exists: the chosen item ids, an optional
 * folder, page ranges keyed by string, the day count, daily and break minutes, the start date,
 * time zone and the hour at which days unlock. The constructor passes the item list and the range
 * map to checkNotNullParameter before storing anything and keeps every other argument as given.
 * equals, hashCode and toString also cover title, though it holds the same constant in every
 * draft.
 */
package app.planner.model;

import androidx.activity.e_2;

import java.util.List;
import java.util.Map;

import static com.selvidor.app.feature.planner.PlannerComposables.checkNotNullParameter;
import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Draft of a plan before it is created. {@code title} is always empty.
 */
public final class PlanDraft {
    /**
     * Fixed at its declaration and never set by the constructor, so it never tells two drafts
     * apart in equals or the hash.
     */
    public final String title = "";
    public final List<String> itemIds;
    public final String folderId;
    /**
     * Page ranges keyed by string; the keys are not checked against itemIds here.
     */
    public final Map<String, PlanPageRange> ranges;
    public final int dayCount;
    public final int dailyMinutes;
    public final int breakMinutes;
    public final String startsOn;
    public final String timezone;
    /**
     * Hour of day at which plan days unlock; no range check is applied here.
     */
    public final int unlockHour;

    public PlanDraft(List<String> itemIds, String folderId,
                     Map<String, PlanPageRange> ranges, int dayCount,
                     int dailyMinutes, int breakMinutes,
                     String startsOn, String timezone,
                     int unlockHour) {
        // Both checks run before any field is assigned; folderId, startsOn and timezone are not
        // checked.
        checkNotNullParameter(itemIds, "itemIds");
        checkNotNullParameter(ranges, "ranges");
        this.itemIds = itemIds;
        this.folderId = folderId;
        this.ranges = ranges;
        this.dayCount = dayCount;
        this.dailyMinutes = dailyMinutes;
        this.breakMinutes = breakMinutes;
        this.startsOn = startsOn;
        this.timezone = timezone;
        this.unlockHour = unlockHour;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanDraft)) return false;
        PlanDraft o = (PlanDraft) other;
        return equalsNullSafe(title, o.title)
            && equalsNullSafe(itemIds, o.itemIds)
            && equalsNullSafe(folderId, o.folderId)
            && equalsNullSafe(ranges, o.ranges)
            && dayCount == o.dayCount
            && dailyMinutes == o.dailyMinutes
            && breakMinutes == o.breakMinutes
            && equalsNullSafe(startsOn, o.startsOn)
            && equalsNullSafe(timezone, o.timezone)
            && unlockHour == o.unlockHour;
    }

    @Override
    public final int hashCode() {
        int r = title.hashCode() * 31;
        r = e_2.c(itemIds, r, 31);
        // folderId is the one field hashCode guards explicitly, adding 0 when it is null.
        r = (r + (folderId == null ? 0 : folderId.hashCode())) * 31;
        r = (ranges.hashCode() + r) * 31;
        r = e_2.c(dayCount, r, 31);
        r = e_2.c(dailyMinutes, r, 31);
        r = e_2.c(breakMinutes, r, 31);
        r = e_2.c(startsOn, r, 31);
        r = e_2.c(timezone, r, 31);
        // Integer.hashCode returns the value itself, so unlockHour is added as is; an hour of 7
        // adds 7.
        return Integer.hashCode(unlockHour) + r;
    }

    @Override
    public final String toString() {
        return e_2.m(new StringBuilder("PlanDraft(title=").append(title)
            .append(", itemIds=").append(itemIds).append(", folderId=").append(folderId)
            .append(", ranges=").append(ranges).append(", dayCount=").append(dayCount)
            .append(", dailyMinutes=").append(dailyMinutes).append(", breakMinutes=").append(breakMinutes)
            .append(", startsOn=").append(startsOn).append(", timezone=").append(timezone)
            .append(", unlockHour="), unlockHour, ")");
    }
}
