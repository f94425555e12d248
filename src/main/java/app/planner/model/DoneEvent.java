/*
 * Stream item carrying a message id and a list of citations, compared and hashed by both.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

public final class DoneEvent implements StreamItem {
    public final String messageId;
    public final List citations;

    public DoneEvent(String messageId, List citations) {
        this.messageId = messageId;
        this.citations = citations;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoneEvent)) return false;
        DoneEvent doneEvent = (DoneEvent) obj;
        return PlannerComposables.equalsNullSafe(this.messageId, doneEvent.messageId) && PlannerComposables.equalsNullSafe(this.citations, doneEvent.citations);
    }

    public int hashCode() {
        // Both fields are hashed without a null check, so neither may be null; the result is
        // messageId.hashCode() * 31 + citations.hashCode().
        return this.citations.hashCode() + (this.messageId.hashCode() * 31);
    }

    public String toString() {
        // The label printed is Done, not the class name.
        return "Done(messageId=" + this.messageId + ", citations=" + this.citations + ")";
    }
}
