/*
 * Immutable summary row for one chat session: id, optional title, the lastAtIso string and a
 * message count, compared and hashed by all four fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class ChatSessionSummary {
    public final String id;
    public final String title;
    public final String lastAtIso;
    public final int messageCount;

    /**
     * messageCount comes first in the parameter list but last in equals, hashCode and toString, so
     * callers must pass arguments in this order.
     */
    public ChatSessionSummary(int messageCount, String id, String title, String lastAtIso) {
        this.id = id;
        this.title = title;
        this.lastAtIso = lastAtIso;
        this.messageCount = messageCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatSessionSummary)) return false;
        ChatSessionSummary chatSessionSummary = (ChatSessionSummary) obj;
        return PlannerComposables.equalsNullSafe(this.id, chatSessionSummary.id) && PlannerComposables.equalsNullSafe(this.title, chatSessionSummary.title) && PlannerComposables.equalsNullSafe(this.lastAtIso, chatSessionSummary.lastAtIso) && this.messageCount == chatSessionSummary.messageCount;
    }

    public int hashCode() {
        int idHash = this.id.hashCode() * 31;
        String title = this.title;
        // id must be non-null since its hashCode is called directly, while a null title adds 0.
        // lastAtIso is folded in by e_2.c, and Integer.hashCode of messageCount, which is the
        // count itself, is added last.
        return Integer.hashCode(this.messageCount) + e_2.c(this.lastAtIso, (idHash + (title == null ? 0 : title.hashCode())) * 31, 31);
    }

    public String toString() {
        return e_2.m(new StringBuilder("ChatSessionSummary(id=").append(this.id).append(", title=").append(this.title).append(", lastAtIso=").append(this.lastAtIso).append(", messageCount="), this.messageCount, ")");
    }
}
