/*
 * PlannerState variant carrying an error message; two instances are equal when their messages are
 * equal, and the hash is the message's own hash, which keeps hashing consistent with that
 * equality.
 */
package com.selvidor.app.feature.planner;

import app.callbacks.UrlBuilder;

public final class Failed implements PlannerState {

    public final String message;

    public Failed(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failed)) return false;
        final Failed failed = (Failed) other;
        if (!PlannerComposables.equalsNullSafe(this.message, failed.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendTail(new StringBuilder("Failed(message="), this.message, ")");
    }
}
