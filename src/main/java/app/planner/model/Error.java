/*
 * Event object holding an error code and a message; both strings take part in equality, hashing
 * and the printed form.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Error event with a code and a message.
 */
public final class Error extends MutableHolder {
    public final String code;
    public final String message;

    public Error(String code, String message) { this.code = code; this.message = message; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Error)) return false;
        Error o = (Error) other;
        return equalsNullSafe(code, o.code) && equalsNullSafe(message, o.message);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the code's hash plus the message's hash; for example, hashes 2 and
        // 5 give 31*2 + 5 = 67, so swapping code and message usually changes the result.
        int r = code.hashCode() * 31;
        return message.hashCode() + r;
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("Error(code=").append(code)
            .append(", message="), message, ")");
    }
}
