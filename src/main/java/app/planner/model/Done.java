/*
 * Event object that reports a finished message by its id; two Done events are equal when their ids
 * match, and the hash is the id's own hash.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Completion event carrying the id of the finished message.
 */
public final class Done extends MutableHolder {
    /**
     * Only state of the event, and the sole input to equals, hashCode and the printed form.
     */
    public final String messageId;

    public Done(String messageId) { this.messageId = messageId; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Done)) return false;
        Done o = (Done) other;
        return equalsNullSafe(messageId, o.messageId);
    }

    @Override
    public final int hashCode() { return messageId.hashCode(); }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("Done(messageId="), messageId, ")");
    }
}
