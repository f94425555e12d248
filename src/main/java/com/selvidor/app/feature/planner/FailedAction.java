/*
 * PlanEvent that carries a failure message; two events are equal when equalsNullSafe finds their
 * messages equal, the hash is the message's own hash, and toString renders Failed(message=...).
 */
package com.selvidor.app.feature.planner;

import app.callbacks.UrlBuilder;

public final class FailedAction implements PlanEvent {
    public final String message;

    public FailedAction(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedAction)) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.message, ((FailedAction) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return UrlBuilder.buildString(new StringBuilder("Failed(message="), this.message, ")");
    }
}
