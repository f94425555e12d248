/*
 * Immutable value holding the outcome of completing one block: the block and session ids plus
 * three flags for first completion, day completion and plan completion. Equality and hashing cover
 * all five fields, so two results with the same ids and flags are interchangeable as map keys or
 * when comparing state.
 */
package app.planner.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Result of completing a plan block.
 */
public final class BlockCompletion {
    @NonNull public final String blockId;
    @NonNull public final String sessionId;
    public final boolean firstTime;
    public final boolean dayCompleted;
    public final boolean planCompleted;
    public BlockCompletion(@NonNull String blockId, @NonNull String sessionId, boolean firstTime, boolean dayCompleted, boolean planCompleted) {
        this.blockId = blockId; this.sessionId = sessionId; this.firstTime = firstTime;
        this.dayCompleted = dayCompleted; this.planCompleted = planCompleted;
    }

    @NonNull @Override public String toString() {
        return "BlockCompletion(blockId=" + blockId + ", sessionId=" + sessionId + ", firstTime=" + firstTime + ", dayCompleted=" + dayCompleted + ", planCompleted=" + planCompleted + ")";
    }
    @Override public int hashCode() {
        // Fields are folded in the same order equals checks them, so equal instances get equal
        // hashes; each flag adds 1 when true, so firstTime=true ends up 31*31=961 above the false
        // case after the two remaining steps.
        int _result = blockId.hashCode();
        _result = 31 * _result + sessionId.hashCode();
        _result = 31 * _result + (firstTime ? 1 : 0);
        _result = 31 * _result + (dayCompleted ? 1 : 0);
        _result = 31 * _result + (planCompleted ? 1 : 0);
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof BlockCompletion)) return false;
        BlockCompletion other2 = (BlockCompletion) other;
        // Fields are checked in declaration order and the first mismatch returns false.
        if (!PlannerComposables.equalsNullSafe(this.blockId, other2.blockId)) return false;
        if (!PlannerComposables.equalsNullSafe(this.sessionId, other2.sessionId)) return false;
        if (this.firstTime != other2.firstTime) return false;
        if (this.dayCompleted != other2.dayCompleted) return false;
        if (this.planCompleted != other2.planCompleted) return false;
        return true;
    }
}
