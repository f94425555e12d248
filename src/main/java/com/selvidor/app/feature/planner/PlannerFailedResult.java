/*
 * PlannerResult that carries a failure message. equals uses equalsNullSafe on the message and
 * hashCode is the message's own hash, so equal messages give equal results. toString renders
 * Failed(message=...), the same text the other two failure types print.
 */
package com.selvidor.app.feature.planner;

import app.callbacks.UrlBuilder;

public final class PlannerFailedResult implements PlannerResult {
    public final String message;

    public PlannerFailedResult(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannerFailedResult)) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.message, ((PlannerFailedResult) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return UrlBuilder.buildString(new StringBuilder("Failed(message="), this.message, ")");
    }
}
