/*
 * Immutable value naming one artifact request by its view kind, document id and job id. Equality
 * and hashing both use all three fields, so two requests built from the same values act alike as
 * map keys or set members.
 */
package com.selvidor.app.feature.planner;

import app.diagram.ViewMode;
import app.callbacks.UrlBuilder;

public final class DayArtifactRequest {

    public final ViewMode kind;
    public final String docId;
    public final String jobId;

    public DayArtifactRequest(ViewMode kind, String docId, String jobId) {
        // docId and jobId go through checkNotNullParameter before assignment; kind is not checked.
        PlannerComposables.checkNotNullParameter(docId, "docId");
        PlannerComposables.checkNotNullParameter(jobId, "jobId");
        this.kind = kind;
        this.docId = docId;
        this.jobId = jobId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DayArtifactRequest)) return false;
        final DayArtifactRequest dayArtifactRequest = (DayArtifactRequest) other;
        final ViewMode otherKind = dayArtifactRequest.kind;
        // kind is compared with != by reference, while the two ids go through equalsNullSafe.
        if (this.kind != otherKind) return false;
        if (!PlannerComposables.equalsNullSafe(this.docId, dayArtifactRequest.docId)) return false;
        if (!PlannerComposables.equalsNullSafe(this.jobId, dayArtifactRequest.jobId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.jobId.hashCode() + androidx.activity.e_2.c(this.docId, this.kind.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendTail(new StringBuilder("DayArtifactRequest(kind=")
                .append(this.kind).append(", docId=")
                .append(this.docId).append(", jobId="), this.jobId, ")");
    }
}
