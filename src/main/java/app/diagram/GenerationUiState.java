/*
 * Immutable snapshot of a diagram generation screen: phase, stage progress, elapsed time, result
 * links, note flags, error and section counts. New snapshots come from the full constructor, the
 * mask-driven constructor, or copy, which rebuilds a state with chosen fields replaced. Nothing is
 * changed in place. equals and hashCode both cover all fifteen fields in the same order, so two
 * snapshots with identical values compare equal and hash alike.
 */
package app.diagram;

import app.callbacks.UrlBuilder;

import app.planner.model.DiagramNote;


import com.selvidor.app.feature.planner.PlannerComponents;

public final class GenerationUiState {
    /**
     * Must be non-null, because hashCode calls phase.hashCode() with no null guard.
     */
    public final GenerationPhase phase;
    public final String statusLabel;
    /**
     * stageIndex and stageCount are stored as given; no range check ties the index to the count.
     */
    public final int stageIndex;
    public final int stageCount;
    /**
     * A long, so hashCode folds it in through UrlBuilder.hashCombineLong rather than adding it
     * directly.
     */
    public final long elapsedSeconds;
    public final String url;
    public final String jobId;
    public final String viewerUrl;
    public final boolean noteRequested;
    public final boolean noteUnavailable;
    public final DiagramNote note;
    public final String error;
    public final boolean reconnecting;
    /**
     * Boxed and nullable; equals compares them null-safely and a null contributes 0 to the hash.
     */
    public final Integer sectionsTotal;
    public final Integer sectionsDone;

    /**
     * Stores every argument as given; only phase goes through the null check, so every other
     * reference field may be null.
     */
    public GenerationUiState(GenerationPhase phase, String statusLabel, int stageIndex, int stageCount, long elapsedSeconds, String url, String jobId, String viewerUrl, boolean noteRequested, boolean noteUnavailable, DiagramNote note, String error, boolean reconnecting, Integer sectionsTotal, Integer sectionsDone) {
        super();
        PlannerComponents.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.statusLabel = statusLabel;
        this.stageIndex = stageIndex;
        this.stageCount = stageCount;
        this.elapsedSeconds = elapsedSeconds;
        this.url = url;
        this.jobId = jobId;
        this.viewerUrl = viewerUrl;
        this.noteRequested = noteRequested;
        this.noteUnavailable = noteUnavailable;
        this.note = note;
        this.error = error;
        this.reconnecting = reconnecting;
        this.sectionsTotal = sectionsTotal;
        this.sectionsDone = sectionsDone;
    }

    /**
     * Bit values follow field order: 1 phase, 2 statusLabel, 8 stageCount, 16 elapsedSeconds, 32
     * url, 64 jobId, 128 viewerUrl, 1024 note, 2048 error. stageIndex, both note flags,
     * reconnecting and both section counts always start at 0, false or null whatever the mask. For
     * example, mask 1|16 = 17 yields phase IDLE and elapsedSeconds 0 while keeping the other
     * arguments. Bits 4, 256, 512 and those above 2048 are not consulted.
     */
    public GenerationUiState(GenerationPhase phase, String statusLabel, int stageCount, long elapsedSeconds, String url, String jobId, String viewerUrl, DiagramNote note, String error, int mask) {
        // Each set bit of mask replaces the matching argument with its default.
        this((mask & 1) != 0 ? GenerationPhase.IDLE : phase, (mask & 2) != 0 ? null : statusLabel, 0,
                (mask & 8) != 0 ? 1 : stageCount, (mask & 16) != 0 ? 0L : elapsedSeconds,
                (mask & 32) != 0 ? null : url, (mask & 64) != 0 ? null : jobId,
                (mask & 128) != 0 ? null : viewerUrl, false, false, (mask & 1024) != 0 ? null : note,
                (mask & 2048) != 0 ? null : error, false, null, null);
    }

    // Each set bit of mask keeps the matching field of state instead of the given value.
    public static GenerationUiState copy(GenerationUiState state, String statusLabel, int stageIndex, int stageCount, long elapsedSeconds, String url, boolean noteRequested, boolean noteUnavailable, DiagramNote note, boolean reconnecting, Integer sectionsTotal, Integer sectionsDone, int mask) {
        GenerationPhase newPhase;
        if ((mask & 1) != 0) {
            newPhase = state.phase;
        } else {
            newPhase = null;
        }
        // Uses the constructor's bit numbering, extended up to 16384 for sectionsDone. With a bit
        // clear, the argument wins even when it is null.
        String newStatusLabel = (mask & 2) != 0 ? state.statusLabel : statusLabel;
        int newStageIndex = (mask & 4) != 0 ? state.stageIndex : stageIndex;
        int newStageCount = (mask & 8) != 0 ? state.stageCount : stageCount;
        long newElapsedSeconds = (mask & 16) != 0 ? state.elapsedSeconds : elapsedSeconds;
        String newUrl = (mask & 32) != 0 ? state.url : url;
        // jobId, viewerUrl and error have no parameter, so leaving bit 64, 128 or 2048 clear
        // resets that field to null; set the bit to carry the old value over.
        String newJobId = (mask & 64) != 0 ? state.jobId : null;
        String newViewerUrl = (mask & 128) != 0 ? state.viewerUrl : null;
        boolean newNoteRequested = (mask & 256) != 0 ? state.noteRequested : noteRequested;
        boolean newNoteUnavailable = (mask & 512) != 0 ? state.noteUnavailable : noteUnavailable;
        DiagramNote newNote = (mask & 1024) != 0 ? state.note : note;
        String newError = (mask & 2048) != 0 ? state.error : null;
        boolean newReconnecting = (mask & 4096) != 0 ? state.reconnecting : reconnecting;
        Integer newSectionsTotal = (mask & 8192) != 0 ? state.sectionsTotal : sectionsTotal;
        Integer newSectionsDone = (mask & 16384) != 0 ? state.sectionsDone : sectionsDone;
        PlannerComponents.checkNotNullParameter(newPhase, "phase");
        // Example: mask 32767 sets all fifteen bits, so every field comes from state and the
        // result equals state whatever the other arguments were.
        return new GenerationUiState(newPhase, newStatusLabel, newStageIndex, newStageCount, newElapsedSeconds, newUrl, newJobId, newViewerUrl, newNoteRequested, newNoteUnavailable, newNote, newError, newReconnecting, newSectionsTotal, newSectionsDone);
    }

    @Override
    public final boolean equals(Object other) {
        // Short-circuits on the first differing field, checked in declaration order. Reference
        // fields go through PlannerComponents.equalsNullSafe; primitives and the enum phase are
        // compared with ==.
        if (this == other) {
            return true;
        } else if (!(other instanceof GenerationUiState)) {
            return false;
        } else {
            GenerationUiState that = (GenerationUiState)other;
            GenerationPhase ownPhase = this.phase;
            GenerationPhase otherPhase = that.phase;
            if (ownPhase != otherPhase) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.statusLabel, that.statusLabel)) {
                return false;
            } else if (this.stageIndex != that.stageIndex) {
                return false;
            } else if (this.stageCount != that.stageCount) {
                return false;
            } else if (this.elapsedSeconds != that.elapsedSeconds) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.url, that.url)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.jobId, that.jobId)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.viewerUrl, that.viewerUrl)) {
                return false;
            } else if (this.noteRequested != that.noteRequested) {
                return false;
            } else if (this.noteUnavailable != that.noteUnavailable) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.note, that.note)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.error, that.error)) {
                return false;
            } else if (this.reconnecting != that.reconnecting) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.sectionsTotal, that.sectionsTotal)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.sectionsDone, that.sectionsDone)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier polynomial over all fields in equals order, so equal states hash alike.
        // Null references and false count as 0, true as 1.
        int hash = this.phase.hashCode();
        hash *= 31;
        int fieldHash = this.statusLabel != null ? this.statusLabel.hashCode() : 0;
        int acc = hash + fieldHash;
        byte prime = 31;
        acc *= prime;
        acc = (this.stageIndex + acc) * prime;
        acc = (this.stageCount + acc) * prime;
        // elapsedSeconds is combined by UrlBuilder.hashCombineLong with the running value and the
        // prime instead of plain addition.
        acc = UrlBuilder.hashCombineLong(this.elapsedSeconds, acc, prime);
        fieldHash = this.url != null ? this.url.hashCode() : 0;
        acc = (acc + fieldHash) * prime;
        fieldHash = this.jobId != null ? this.jobId.hashCode() : 0;
        acc = (acc + fieldHash) * prime;
        fieldHash = this.viewerUrl != null ? this.viewerUrl.hashCode() : 0;
        acc = (acc + fieldHash) * prime;
        acc = (acc + (this.noteRequested ? 1 : 0)) * prime;
        acc = (acc + (this.noteUnavailable ? 1 : 0)) * prime;
        fieldHash = this.note != null ? this.note.hashCode() : 0;
        acc = (acc + fieldHash) * prime;
        fieldHash = this.error != null ? this.error.hashCode() : 0;
        acc = (acc + fieldHash) * prime;
        acc = (acc + (this.reconnecting ? 1 : 0)) * prime;
        fieldHash = this.sectionsTotal != null ? this.sectionsTotal.hashCode() : 0;
        acc = (acc + fieldHash) * prime;
        fieldHash = this.sectionsDone != null ? this.sectionsDone.hashCode() : 0;
        // The last field is added without a further multiply.
        return acc + fieldHash;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value; null fields print as the text null through string
        // concatenation.
        return "GenerationUiState(phase=" + this.phase + ", statusLabel=" + this.statusLabel + ", stageIndex=" + this.stageIndex + ", stageCount=" + this.stageCount + ", elapsedSeconds=" + this.elapsedSeconds + ", url=" + this.url + ", jobId=" + this.jobId + ", viewerUrl=" + this.viewerUrl + ", noteRequested=" + this.noteRequested + ", noteUnavailable=" + this.noteUnavailable + ", note=" + this.note + ", error=" + this.error + ", reconnecting=" + this.reconnecting + ", sectionsTotal=" + this.sectionsTotal + ", sectionsDone=" + this.sectionsDone + ")";
    }
}
