/*
 * Immutable value for one planner calendar day (a date, minutes, a level and an in-range flag),
 * with equality over all four fields so equal cells also hash alike.
 */
package com.selvidor.app.feature.planner;

import androidx.activity.StringHelpers;
import app.lambdas.EnumHashes;
import app.work.WorkUtils;
import java.time.LocalDate;

public final class CalendarCell {
    public final LocalDate date;
    public final int level;
    public final int minutes;

    public final boolean inRange;

    /**
     * Argument order is minutes then level, unlike the field declarations, so CalendarCell(d, 30,
     * 2, true) stores minutes 30 and level 2.
     */
    public CalendarCell(LocalDate date, int i, int i2, boolean z) {
        this.date = date;
        this.minutes = i;
        this.level = i2;
        this.inRange = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarCell)) {
            return false;
        }
        CalendarCell calendarCell = (CalendarCell) other;

        return PlannerComposables.equalsNullSafe(this.date, calendarCell.date) && this.minutes == calendarCell.minutes && this.level == calendarCell.level && this.inRange == calendarCell.inRange;
    }

    @Override
    public final int hashCode() {
        // Calls date.hashCode() directly, so a cell needs a non-null date to be hashed.
        return (this.inRange ? 1 : 0) + (EnumHashes.hashOf(this.level) + WorkUtils.hashCombine(this.minutes, this.date.hashCode() * 31, 31)) * 31;
    }

    @Override
    public final String toString() {
        // Level is printed through StringHelpers.levelName rather than as its raw int.
        return WorkUtils.appendBoolean(new StringBuilder("Cell(date=").append(this.date).append(", minutes=").append(this.minutes).append(", level=").append(StringHelpers.levelName(this.level)).append(", inRange="), this.inRange, ")");
    }
}
