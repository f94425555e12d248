/*
 * Stream item announcing a session id and whether that session was just created.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Session implements StreamItem {

    public final String sessionId;
    public final boolean isNew;

    public Session(String sessionId, boolean isNew) {
        this.sessionId = sessionId;
        this.isNew = isNew;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Session)) {
            return false;
        }
        Session other = (Session) o;
        return PlannerComposables.areEqual(this.sessionId, other.sessionId) && this.isNew == other.isNew;
    }

    @Override
    public final int hashCode() {
        // sessionId must be non-null; for equal ids, a new session hashes exactly 1 higher than an
        // existing one, because the flag adds 1 or 0 after the multiply.
        return (this.sessionId.hashCode() * 31) + (this.isNew ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Session(sessionId=" + this.sessionId + ", isNew=" + this.isNew + ")";
    }
}
