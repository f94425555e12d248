/*
 * Holds one stored chat session: its id, title, ordered messages, linked document ids and page
 * scope. The constructor keeps the given lists as they are, and equals, hashCode and toString all
 * cover the same five fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.ArrayList;
import java.util.List;

/** A past chat conversation with its messages, documents and scope. */
public final class ChatHistory {
    public final String sessionId;
    public final String title;
    public final List<ChatMessage> messages;
    public final List<String> docIds;
    public final PageScope scope;

    /**
     * messages arrives as a raw ArrayList, so its elements are taken as given; both lists are
     * stored by reference, not copied.
     */
    public ChatHistory(String sessionId, String title,
                       ArrayList messages, ArrayList<String> docIds,
                       PageScope scope) {
        this.sessionId = sessionId;
        this.title = title;
        this.messages = messages;
        this.docIds = docIds;
        this.scope = scope;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatHistory)) return false;
        ChatHistory that = (ChatHistory) o;
        return PlannerComposables.equalsNullSafe(sessionId, that.sessionId)
                && PlannerComposables.equalsNullSafe(title, that.title)
                && PlannerComposables.equalsNullSafe(messages, that.messages)
                && PlannerComposables.equalsNullSafe(docIds, that.docIds)
                && PlannerComposables.equalsNullSafe(scope, that.scope);
    }

    @Override public int hashCode() {
        // title and scope add 0 when null, while sessionId, messages and docIds must be non-null;
        // because List.hashCode follows element order, the same messages in another order give a
        // different hash.
        int result = sessionId.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + messages.hashCode();
        result = 31 * result + docIds.hashCode();
        result = 31 * result + (scope != null ? scope.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "ChatHistory(sessionId=" + sessionId + ", title=" + title
                + ", messages=" + messages + ", docIds=" + docIds
                + ", scope=" + scope + ")";
    }
}
