/*
 * UiState holding a loaded PlanList plus a busy flag, compared on both fields so the same data
 * with the same flag counts as equal.
 */
package com.selvidor.app.feature.planner;

import app.planner.model.PlanList;

public final class ContentState implements UiState {
    public final PlanList data;

    public final boolean busy;

    public ContentState(PlanList data, boolean z) {
        this.data = data;
        this.busy = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentState)) {
            return false;
        }
        ContentState contentState = (ContentState) other;

        return PlannerComposables.equalsNullSafe(this.data, contentState.data) && this.busy == contentState.busy;
    }

    @Override
    public final int hashCode() {
        // Dereferences data, so hashing needs a non-null PlanList; busy adds 1 on top of the data
        // hash times 31.
        return (this.busy ? 1 : 0) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ", busy=" + this.busy + ")";
    }
}
