/*
 * PlanState holding a PlanTimeline and a busy flag, compared on both fields.
 */
package com.selvidor.app.feature.planner;

import app.planner.model.PlanTimeline;

public final class TimelineState implements PlanState {
    public final boolean busy;

    public final PlanTimeline timeline;

    public TimelineState(PlanTimeline timeline, boolean z) {
        this.timeline = timeline;
        this.busy = z;
    }

    /**
     * Builds a new state that shares the same timeline reference with another busy flag, leaving
     * the given state unchanged.
     */
    public static TimelineState withBusy(TimelineState timelineState, boolean z) {
        return new TimelineState(timelineState.timeline, z);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineState)) {
            return false;
        }
        TimelineState timelineState = (TimelineState) other;

        return PlannerComposables.equalsNullSafe(this.timeline, timelineState.timeline) && this.busy == timelineState.busy;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null timeline to hash; busy adds 1 on top of the timeline hash times 31.
        return (this.busy ? 1 : 0) + (this.timeline.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Content(timeline=" + this.timeline + ", busy=" + this.busy + ")";
    }
}
