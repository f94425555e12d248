/*
 * Immutable description of one source material in a plan: its item and document ids, title,
 * optional page count, a processing state string with a separate ready flag, and a creation
 * timestamp kept as text. Equality and hashing cover all seven fields, so a change to state, ready
 * or createdAt makes two otherwise identical materials differ.
 */
package app.planner.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class PlanMaterial {
    @NonNull public final String itemId;
    @NonNull public final String documentId;
    @NonNull public final String title;
    /**
     * Boxed so that an unknown page count can be null; hashCode maps null to 0 rather than
     * dereferencing it.
     */
    @Nullable public final Integer pages;
    @NonNull public final String state;
    /**
     * Stored apart from state; nothing here derives one from the other, so the two can disagree.
     */
    public final boolean ready;
    /**
     * Compared as plain text, so two timestamps for the same instant written differently count as
     * different.
     */
    @NonNull public final String createdAt;
    public PlanMaterial(
            @NonNull String itemId, @NonNull String documentId, @NonNull String title,
            @Nullable Integer pages, @NonNull String state, boolean ready, @NonNull String createdAt) {
        this.itemId = itemId; this.documentId = documentId; this.title = title;
        this.pages = pages; this.state = state; this.ready = ready; this.createdAt = createdAt;
    }
    @NonNull @Override public String toString() {
        return "PlanMaterial(itemId=" + itemId + ", documentId=" + documentId + ", title=" + title + ", pages=" + pages + ", state=" + state + ", ready=" + ready + ", createdAt=" + createdAt + ")";
    }
    @Override public int hashCode() {
        int _result = itemId.hashCode();
        _result = 31 * _result + documentId.hashCode();
        _result = 31 * _result + title.hashCode();
        _result = 31 * _result + (pages == null ? 0 : pages.hashCode());
        _result = 31 * _result + state.hashCode();
        _result = 31 * _result + (ready ? 1 : 0);
        _result = 31 * _result + createdAt.hashCode();
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanMaterial)) return false;
        PlanMaterial other2 = (PlanMaterial) other;
        if (!PlannerComposables.equalsNullSafe(this.itemId, other2.itemId)) return false;
        if (!PlannerComposables.equalsNullSafe(this.documentId, other2.documentId)) return false;
        if (!PlannerComposables.equalsNullSafe(this.title, other2.title)) return false;
        if (!PlannerComposables.equalsNullSafe(this.pages, other2.pages)) return false;
        if (!PlannerComposables.equalsNullSafe(this.state, other2.state)) return false;
        if (this.ready != other2.ready) return false;
        if (!PlannerComposables.equalsNullSafe(this.createdAt, other2.createdAt)) return false;
        return true;
    }
}
