/*
 * Immutable result of a plan estimate: total pages, day count, pages per day, daily minutes and an
 * estimated flag. PlanCalculator.buildShape fills it and always passes estimated as true, and
 * equality covers all five fields.
 */
package com.selvidor.app.feature.planner;

import app.work.WorkUtils;

public final class PlanShape {
    public final boolean estimated;
    public final int dayCount;
    public final int dailyMinutes;
    public final int pagesPerDay;
    public final int totalPages;

    /**
     * Parameter order (totalPages, dayCount, pagesPerDay, dailyMinutes, estimated) differs from
     * the field declaration order, so pass arguments by this signature.
     */
    public PlanShape(int totalPages, int dayCount, int pagesPerDay, int dailyMinutes, boolean estimated) {
        this.totalPages = totalPages;
        this.dayCount = dayCount;
        this.pagesPerDay = pagesPerDay;
        this.dailyMinutes = dailyMinutes;
        this.estimated = estimated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanShape)) {
            return false;
        }
        PlanShape planShape = (PlanShape) other;
        return this.totalPages == planShape.totalPages && this.dayCount == planShape.dayCount && this.pagesPerDay == planShape.pagesPerDay && this.dailyMinutes == planShape.dailyMinutes && this.estimated == planShape.estimated;
    }

    @Override
    public final int hashCode() {
        // Folds the ints in constructor order through WorkUtils.hashCombine, then adds 1 when
        // estimated; keep this in step with equals if fields change.
        return (this.estimated ? 1 : 0) + WorkUtils.hashCombine(this.dailyMinutes, WorkUtils.hashCombine(this.pagesPerDay, WorkUtils.hashCombine(this.dayCount, Integer.hashCode(this.totalPages) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return WorkUtils.appendBoolean(new StringBuilder("Shape(totalPages=").append(this.totalPages).append(", dayCount=").append(this.dayCount).append(", pagesPerDay=").append(this.pagesPerDay).append(", dailyMinutes=").append(this.dailyMinutes).append(", estimated="), this.estimated, ")");
    }
}
