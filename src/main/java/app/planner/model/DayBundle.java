/*
 * Immutable snapshot of a single plan day: its session, plan, position, ordered blocks and the
 * optional attachments that may come with it (summary and diagram artifacts, a quiz id, a reflow
 * notice and a due review). allBlocksComplete works out day completion from the blocks alone, and
 * equals and hashCode cover all nine fields, with an absent attachment held as null.
 */
package app.planner.model;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * One plan day and everything attached to it.
 */
public final class DayBundle {
    @NonNull public final String sessionId;
    @NonNull public final String planId;
    public final int dayIndex;
    /**
     * Stored by reference, not copied; later changes to the caller's list show up here and shift
     * hashCode and equals.
     */
    @NonNull public final List<PlanBlock> blocks;
    @Nullable public final DayArtifact summary;
    @Nullable public final DayArtifact diagram;
    @Nullable public final String quizId;
    @Nullable public final ReflowNotice reflow;
    @Nullable public final ReviewDue review;
    public DayBundle(
            @NonNull String sessionId, @NonNull String planId, int dayIndex,
            @NonNull List<PlanBlock> blocks,
            @Nullable DayArtifact summary, @Nullable DayArtifact diagram,
            @Nullable String quizId,
            @Nullable ReflowNotice reflow, @Nullable ReviewDue review) {
        this.sessionId = sessionId; this.planId = planId; this.dayIndex = dayIndex;
        this.blocks = blocks; this.summary = summary; this.diagram = diagram; this.quizId = quizId;
        this.reflow = reflow; this.review = review;
    }

    /** True when the day has blocks and every one of them is completed. */
    public boolean allBlocksComplete() {
        // Guards the vacuous case: without it a day with no blocks would pass through the loop and
        // report true.
        if (blocks.isEmpty()) return false;
        // Returns on the first incomplete block, so the blocks after it are never queried.
        for (PlanBlock b : blocks) if (!b.isCompleted()) return false;
        return true;
    }

    @NonNull @Override public String toString() {
        return "DayBundle(sessionId=" + sessionId + ", planId=" + planId + ", dayIndex=" + dayIndex + ", blocks=" + blocks + ", summary=" + summary + ", diagram=" + diagram + ", quizId=" + quizId + ", reflow=" + reflow + ", review=" + review + ")";
    }

    @Override public int hashCode() {
        int _result = sessionId.hashCode();
        _result = 31 * _result + planId.hashCode();
        _result = 31 * _result + dayIndex;
        // List.hashCode depends on element order, so the same blocks in another order usually hash
        // differently.
        _result = 31 * _result + blocks.hashCode();
        // Each nullable attachment contributes 0 when absent instead of being dereferenced.
        _result = 31 * _result + (summary == null ? 0 : summary.hashCode());
        _result = 31 * _result + (diagram == null ? 0 : diagram.hashCode());
        _result = 31 * _result + (quizId == null ? 0 : quizId.hashCode());
        _result = 31 * _result + (reflow == null ? 0 : reflow.hashCode());
        _result = 31 * _result + (review == null ? 0 : review.hashCode());
        return _result;
    }

    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DayBundle)) return false;
        DayBundle other2 = (DayBundle) other;
        if (!PlannerComposables.equalsNullSafe(this.sessionId, other2.sessionId)) return false;
        if (!PlannerComposables.equalsNullSafe(this.planId, other2.planId)) return false;
        // dayIndex is a primitive and is compared with != directly; the reference fields go
        // through the helper.
        if (this.dayIndex != other2.dayIndex) return false;
        if (!PlannerComposables.equalsNullSafe(this.blocks, other2.blocks)) return false;
        if (!PlannerComposables.equalsNullSafe(this.summary, other2.summary)) return false;
        if (!PlannerComposables.equalsNullSafe(this.diagram, other2.diagram)) return false;
        if (!PlannerComposables.equalsNullSafe(this.quizId, other2.quizId)) return false;
        if (!PlannerComposables.equalsNullSafe(this.reflow, other2.reflow)) return false;
        if (!PlannerComposables.equalsNullSafe(this.review, other2.review)) return false;
        return true;
    }
}
