/*
 * Immutable pair of two nullable JSON strings, compared and hashed by both fields.
 */
package app.annotations.sync;

import app.callbacks.UrlBuilder;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class HomeSnapshot {

    public final String meJson;
    public final String documentsJson;

    public HomeSnapshot(String meJson, String documentsJson) {
        // Either string may be null; HomeSnapshotStore builds one only when at least one of them
        // is non-null.
        this.meJson = meJson;
        this.documentsJson = documentsJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSnapshot)) {
            return false;
        }
        HomeSnapshot homeSnapshot = (HomeSnapshot) obj;
        // Nulls compare equal to each other, so two snapshots with both strings null are equal.
        if (PlannerComposables.equalsNullSafe(this.meJson, homeSnapshot.meJson)) {
            return PlannerComposables.equalsNullSafe(this.documentsJson, homeSnapshot.documentsJson);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String meJson = this.meJson;
        // Null counts as 0, so both strings null hash to 0, and a null meJson with documentsJson
        // "x" hashes to "x".hashCode().
        int hashCode = (meJson == null ? 0 : meJson.hashCode()) * 31;
        String documentsJson = this.documentsJson;
        return hashCode + (documentsJson != null ? documentsJson.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeSnapshot(meJson=");
        sb.append(this.meJson);
        sb.append(", documentsJson=");
        return UrlBuilder.appendWithSuffix(sb, this.documentsJson, ")");
    }
}
