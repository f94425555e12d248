/*
 * PlannerState2 shape for a failed planner screen that holds only a message. equals and hashCode
 * depend on that message alone, and toString prints Failed(message=...), the same text as
 * PlannerFailedResult, so a log line alone does not tell the two apart.
 */
package com.selvidor.app.feature.planner;

import app.callbacks.UrlBuilder;

public final class PlannerFailure implements PlannerState2 {
    public final String message;

    public PlannerFailure(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannerFailure)) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.message, ((PlannerFailure) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return UrlBuilder.buildString(new StringBuilder("Failed(message="), this.message, ")");
    }
}
