/*
 * Holds a job's status, url, errorCode and viewerUrl as an immutable snapshot, together with an
 * optional DiagramNote, its noteOutcome and the sectionsTotal and sectionsDone counts. A single
 * constructor takes all eight values plus a mask that can null out the last five. equals, hashCode
 * and toString cover each field.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class JobStatus {
    public final String status;
    public final String url;
    public final String errorCode;
    public final String viewerUrl;
    public final DiagramNote note;
    public final String noteOutcome;
    public final Integer sectionsTotal;
    /**
     * Both counts are boxed and may be null, and equals and hashCode accept that.
     */
    public final Integer sectionsDone;

    // Set bits in mask replace the matching optional argument with null.
    public JobStatus(String status, String url, String errorCode, String viewerUrl, DiagramNote note, String noteOutcome, Integer sectionsTotal, Integer sectionsDone, int mask) {
        // Bits 8 to 128 map in order to viewerUrl, note, noteOutcome, sectionsTotal and
        // sectionsDone. status, url and errorCode are always taken as given. Example: mask 64 |
        // 128 = 192 keeps viewerUrl and note but leaves both section counts null.
        String viewerUrlValue = (mask & 8) != 0 ? null : viewerUrl;
        DiagramNote noteValue = (mask & 16) != 0 ? null : note;
        String noteOutcomeValue = (mask & 32) != 0 ? null : noteOutcome;
        Integer sectionsTotalValue = (mask & 64) != 0 ? null : sectionsTotal;
        Integer sectionsDoneValue = (mask & 128) != 0 ? null : sectionsDone;
        this.status = status;
        this.url = url;
        this.errorCode = errorCode;
        this.viewerUrl = viewerUrlValue;
        this.note = noteValue;
        this.noteOutcome = noteOutcomeValue;
        this.sectionsTotal = sectionsTotalValue;
        this.sectionsDone = sectionsDoneValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. After that, all eight fields must match through
        // PlannerComposables.areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof JobStatus)) {
            return false;
        }
        JobStatus jobStatus = (JobStatus) other;
        return PlannerComposables.areEqual(this.status, jobStatus.status) && PlannerComposables.areEqual(this.url, jobStatus.url) && PlannerComposables.areEqual(this.errorCode, jobStatus.errorCode) && PlannerComposables.areEqual(this.viewerUrl, jobStatus.viewerUrl) && PlannerComposables.areEqual(this.note, jobStatus.note) && PlannerComposables.areEqual(this.noteOutcome, jobStatus.noteOutcome) && PlannerComposables.areEqual(this.sectionsTotal, jobStatus.sectionsTotal) && PlannerComposables.areEqual(this.sectionsDone, jobStatus.sectionsDone);
    }

    @Override
    public final int hashCode() {
        // Only status is dereferenced, so it must be non-null to hash. Every other field may be
        // null and then adds 0 to the 31-based fold.
        int hc = this.status.hashCode();
        return (((((((((((((hc * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31) + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31) + (this.viewerUrl == null ? 0 : this.viewerUrl.hashCode())) * 31) + (this.note == null ? 0 : this.note.hashCode())) * 31) + (this.noteOutcome == null ? 0 : this.noteOutcome.hashCode())) * 31) + (this.sectionsTotal == null ? 0 : this.sectionsTotal.hashCode())) * 31) + (this.sectionsDone != null ? this.sectionsDone.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JobStatus(status=" + this.status + ", url=" + this.url + ", errorCode=" + this.errorCode + ", viewerUrl=" + this.viewerUrl + ", note=" + this.note + ", noteOutcome=" + this.noteOutcome + ", sectionsTotal=" + this.sectionsTotal + ", sectionsDone=" + this.sectionsDone + ")";
    }
}
