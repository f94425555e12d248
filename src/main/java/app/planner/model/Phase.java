/*
 * Stream item pairing a stage string with a page count, compared and hashed by both.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Phase implements StreamItem {
    public final int pages;
    public final String stage;

    public Phase(String stage, int pages) {
        this.stage = stage;
        this.pages = pages;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Phase)) return false;
        Phase phase = (Phase) obj;
        return PlannerComposables.equalsNullSafe(this.stage, phase.stage) && this.pages == phase.pages;
    }

    public int hashCode() {
        // stage is hashed directly, so it must be non-null. Example: stage hash 7 and pages 3 give
        // 7 * 31 + 3 = 220.
        return Integer.hashCode(this.pages) + (this.stage.hashCode() * 31);
    }

    public String toString() {
        return "Phase(stage=" + this.stage + ", pages=" + this.pages + ")";
    }
}
