/*
 * UiState carrying a failure message; equality and hashing depend only on that text, so two
 * failures with the same message are equal.
 */
package com.selvidor.app.feature.planner;

import app.callbacks.UrlBuilder;

public final class FailedState implements UiState {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState)) {
            return false;
        }
        FailedState failedState = (FailedState) other;

        return PlannerComposables.equalsNullSafe(this.message, failedState.message);
    }

    @Override
    public final int hashCode() {
        // Calls message.hashCode(), so the message must be non-null to be hashed.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendValue(new StringBuilder("Failed(message="), this.message, ")");
    }
}
