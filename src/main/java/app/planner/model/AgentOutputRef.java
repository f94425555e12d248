/*
 * Immutable value describing one output item by id, title, kind, MIME type and URL, with
 * field-by-field equality, hashing and a readable toString. All five fields are public and final
 * and are set only in the constructor.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import app.callbacks.UrlBuilder;

public final class AgentOutputRef {
    public final String kind;
    public final String mime;
    public final String outputId;
    public final String title;
    public final String url;

    /**
     * Parameter order, not field declaration order, matches the order used by equals, hashCode and
     * toString.
     */
    public AgentOutputRef(String outputId, String title, String kind, String mime, String url) {
        this.outputId = outputId;
        this.title = title;
        this.kind = kind;
        this.mime = mime;
        this.url = url;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AgentOutputRef)) return false;
        AgentOutputRef agentOutputRef = (AgentOutputRef) obj;
        // Equal only when all five fields match, checked in the order outputId, title, kind, mime,
        // url; the && chain stops at the first mismatch.
        return PlannerComposables.equalsNullSafe(this.outputId, agentOutputRef.outputId) && PlannerComposables.equalsNullSafe(this.title, agentOutputRef.title) && PlannerComposables.equalsNullSafe(this.kind, agentOutputRef.kind) && PlannerComposables.equalsNullSafe(this.mime, agentOutputRef.mime) && PlannerComposables.equalsNullSafe(this.url, agentOutputRef.url);
    }

    public int hashCode() {
        // outputId and url have hashCode called on them directly, so both must be non-null or this
        // throws NullPointerException; title, kind and mime are folded in by nested e_2.c calls
        // seeded with outputId's hash times 31.
        return this.url.hashCode() + e_2.c(this.mime, e_2.c(this.kind, e_2.c(this.title, this.outputId.hashCode() * 31, 31), 31), 31);
    }

    public String toString() {
        return UrlBuilder.appendClose(new StringBuilder("AgentOutputRef(outputId=").append(this.outputId).append(", title=").append(this.title).append(", kind=").append(this.kind).append(", mime=").append(this.mime).append(", url="), this.url, ")");
    }
}
