/*
 * Carries one past conversation's id, optional title, last activity time and linked document ids,
 * with equals, hashCode and toString built over all four fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.time.Instant;
import java.util.List;

/** A past agent conversation: id, optional title, last activity and documents. */
public final class AgentConversationSummary {
    public final String conversationId;
    public final String title;
    public final Instant lastAt;
    /**
     * Holds the reference passed in, so equality and hash follow the list's current contents.
     */
    public final List<String> docIds;

    public AgentConversationSummary(String conversationId, String title,
                                    Instant lastAt, List<String> docIds) {
        this.conversationId = conversationId;
        this.title = title;
        this.lastAt = lastAt;
        this.docIds = docIds;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgentConversationSummary)) return false;
        AgentConversationSummary that = (AgentConversationSummary) o;
        return PlannerComposables.equalsNullSafe(conversationId, that.conversationId)
                && PlannerComposables.equalsNullSafe(title, that.title)
                && PlannerComposables.equalsNullSafe(lastAt, that.lastAt)
                && PlannerComposables.equalsNullSafe(docIds, that.docIds);
    }

    @Override public int hashCode() {
        // title is the only field guarded for null here, so conversationId, lastAt and docIds must
        // be non-null when this runs; the List hash depends on element order.
        int result = conversationId.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + lastAt.hashCode();
        result = 31 * result + docIds.hashCode();
        return result;
    }

    @Override public String toString() {
        return "AgentConversationSummary(id=" + conversationId + ", title=" + title + ", lastAt=" + lastAt + ", docIds=" + docIds + ")";
    }
}
