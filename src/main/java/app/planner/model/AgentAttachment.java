/*
 * An immutable value with seven public final fields that describe an attachment. Equality, hashing
 * and text are all built from those seven fields in declaration order. There are three ways to
 * build one: the full constructor; a mask constructor that swaps chosen arguments for defaults and
 * then delegates; and a static copy that takes chosen fields from an existing instance. Both masks
 * use the same bit for each field: 1 kind, 2 title, 4 refId, 8 url, 16 meta, 32 status, 64
 * localId.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentAttachment {
    public final String kind;
    public final String title;
    public final String refId;
    public final String url;
    public final Map<String, Object> meta;
    public final String status;
    public final String localId;

    /**
     * Passes kind, title, meta, status and localId to PlannerComposables.checkParameter, each with
     * its name, before storing them. refId and url go unchecked, and meta is kept as the same map
     * reference that was passed in.
     */
    public AgentAttachment(String kind, String title, String refId, String url, Map<String, Object> meta, String status, String localId) {
        PlannerComposables.checkParameter(kind, "kind");
        PlannerComposables.checkParameter(title, "title");
        PlannerComposables.checkParameter(meta, "meta");
        PlannerComposables.checkParameter(status, "status");
        PlannerComposables.checkParameter(localId, "localId");
        this.kind = kind;
        this.title = title;
        this.refId = refId;
        this.url = url;
        this.meta = meta;
        this.status = status;
        this.localId = localId;
    }

    // Fields whose bit is set in mask are taken from the original; kind, title and localId have no replacement argument
    public static AgentAttachment copy(AgentAttachment original, String refId, String url, LinkedHashMap meta, String status, int mask) {
        // Example: mask 3 takes kind and title from original, uses the passed refId, url, meta and
        // status, and leaves localId null. Mask 127 sets every bit, so it returns a
        // field-for-field duplicate of original.
        String kind = null;
        String title = null;
        String localId = null;
        Map<String, Object> newMeta = meta;
        if ((mask & 1) != 0) kind = original.kind;
        if ((mask & 2) != 0) title = original.title;
        if ((mask & 4) != 0) refId = original.refId;
        if ((mask & 8) != 0) url = original.url;
        if ((mask & 16) != 0) newMeta = original.meta;
        if ((mask & 32) != 0) status = original.status;
        if ((mask & 64) != 0) localId = original.localId;
        PlannerComposables.checkParameter(kind, "kind");
        PlannerComposables.checkParameter(title, "title");
        PlannerComposables.checkParameter(newMeta, "meta");
        PlannerComposables.checkParameter(status, "status");
        PlannerComposables.checkParameter(localId, "localId");
        return new AgentAttachment(kind, title, refId, url, newMeta, status, localId);
    }

    /**
     * Bits 1 and 2 have no effect here, because kind and title are always passed through. Example:
     * defaultsMask 48 sets meta to an empty map and status to "ready" but keeps the given refId,
     * url and localId. Bit 64 replaces localId with an empty string.
     */
    public AgentAttachment(String kind, String title, String refId, String url, Map<String, Object> meta, String status, String localId, int defaultsMask) {
        this(kind, title,
                (defaultsMask & 4) != 0 ? null : refId,
                (defaultsMask & 8) != 0 ? null : url,
                (defaultsMask & 16) != 0 ? java.util.Collections.emptyMap() : meta,
                (defaultsMask & 32) != 0 ? "ready" : status,
                (defaultsMask & 64) != 0 ? "" : localId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgentAttachment)) return false;
        AgentAttachment a = (AgentAttachment) o;
        return PlannerComposables.equalsNullSafe(this.kind, a.kind)
                && PlannerComposables.equalsNullSafe(this.title, a.title)
                && PlannerComposables.equalsNullSafe(this.refId, a.refId)
                && PlannerComposables.equalsNullSafe(this.url, a.url)
                && PlannerComposables.equalsNullSafe(this.meta, a.meta)
                && PlannerComposables.equalsNullSafe(this.status, a.status)
                && PlannerComposables.equalsNullSafe(this.localId, a.localId);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h*31+next, and a null refId or url adds 0.
        int h = this.kind.hashCode();
        h = h * 31 + this.title.hashCode();
        h = h * 31 + (this.refId == null ? 0 : this.refId.hashCode());
        h = h * 31 + (this.url == null ? 0 : this.url.hashCode());
        h = h * 31 + this.meta.hashCode();
        h = h * 31 + this.status.hashCode();
        h = h * 31 + this.localId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "AgentAttachment(kind=" + this.kind + ", title=" + this.title + ", refId=" + this.refId + ", url=" + this.url + ", meta=" + this.meta + ", status=" + this.status + ", localId=" + this.localId + ")";
    }
}
