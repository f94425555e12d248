/*
 * Content part describing a linked item by kind, title, optional reference id, optional url and a
 * string metadata map. Equality and hashing cover all five fields, including the map contents.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Attachment extends ContentPart {

    public final String kind;

    public final String title;

    public final String refId;

    public final String url;

    /**
     * Holds the LinkedHashMap passed to the constructor itself, not a copy, so later changes by
     * the caller change the equals and hashCode results.
     */
    public final Map<String, String> meta;

    public Attachment(String kind, String title, String refId, String url, LinkedHashMap<String, String> meta) {
        this.kind = kind;
        this.title = title;
        this.refId = refId;
        this.url = url;
        this.meta = meta;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attachment)) {
            return false;
        }
        Attachment other = (Attachment) o;
        return PlannerComposables.areEqual(this.kind, other.kind) && PlannerComposables.areEqual(this.title, other.title) && PlannerComposables.areEqual(this.refId, other.refId) && PlannerComposables.areEqual(this.url, other.url) && PlannerComposables.areEqual(this.meta, other.meta);
    }

    @Override
    public final int hashCode() {
        // kind and meta are hashed with direct calls and must be non-null; refId and url add 0
        // when null.
        int result = e_2.c(this.title, this.kind.hashCode() * 31, 31);
        String ref = this.refId;
        int withRef = (result + (ref == null ? 0 : ref.hashCode())) * 31;
        String link = this.url;
        // meta's hash comes from Map.hashCode, which sums entry hashes, so the insertion order of
        // the LinkedHashMap does not change it.
        return this.meta.hashCode() + ((withRef + (link != null ? link.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Attachment(kind=" + this.kind + ", title=" + this.title + ", refId=" + this.refId + ", url=" + this.url + ", meta=" + this.meta + ")";
    }
}
