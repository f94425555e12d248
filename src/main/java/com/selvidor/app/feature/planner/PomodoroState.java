/*
 * Immutable snapshot of a pomodoro timer: a numeric phase, the block it belongs to, the full
 * length, a wall-clock end time while running, the seconds frozen while paused, and a rest length.
 * remainingSec derives the seconds left from the phase, the running flag and a caller-supplied
 * now, and progress turns that into a 0 to 1 fraction of totalSec. Changes produce new instances
 * through copy, whose mask picks which fields come from the old state.
 */
package com.selvidor.app.feature.planner;

import kotlin.ranges.RangesKt;
import app.lambdas.EnumHashes;
import app.callbacks.UrlBuilder;
import androidx.activity.e_2;

public final class PomodoroState {

    public final int phase;
    public final String blockId;
    public final int totalSec;
    public final long endsAtMs;
    public final int pausedSec;
    public final int restSec;
    public final boolean running;

    public PomodoroState(int phase, String blockId, int totalSec, long endsAtMs, int pausedSec, int restSec, boolean running) {
        androidx.activity.e_2.q(phase, "phase");
        this.phase = phase;
        this.blockId = blockId;
        this.totalSec = totalSec;
        this.endsAtMs = endsAtMs;
        this.pausedSec = pausedSec;
        this.restSec = restSec;
        this.running = running;
    }

    public final boolean isActive() {
        // Only phases 2 and 3 count as active; phases 1 and 4 are the ones remainingSec reports as
        // zero.
        return this.phase == 2 || this.phase == 3;
    }

    public final float progress(long nowMs) {
        final int total = this.totalSec;
        // A non-positive length reads as complete. Otherwise, with totalSec 1500 and 600 seconds
        // left, (1500 - 600) / 1500 = 0.6; a pausedSec above totalSec would give a negative
        // fraction, which is clamped to 0.
        if (total <= 0) return 1.0f;
        return RangesKt.coerceIn(((float) (total - remainingSec(nowMs))) / ((float) total), 0.0f, 1.0f);
    }

    public final int remainingSec(long nowMs) {
        if (this.phase == 1 || this.phase == 4) return 0;
        // While paused, time left is the stored pausedSec, independent of nowMs.
        if (!this.running) return this.pausedSec;
        final long ms = this.endsAtMs - nowMs;
        if (ms <= 0) return 0;
        // Round up to whole seconds.
        return (int) ((ms + 999) / 1000);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PomodoroState)) return false;
        final PomodoroState pomodoroState = (PomodoroState) other;
        final int otherPhase = pomodoroState.phase;
        if (this.phase != otherPhase) return false;
        if (!PlannerComposables.equalsNullSafe(this.blockId, pomodoroState.blockId)) return false;
        if (this.totalSec != pomodoroState.totalSec) return false;
        if (this.endsAtMs != pomodoroState.endsAtMs) return false;
        if (this.pausedSec != pomodoroState.pausedSec) return false;
        if (this.restSec != pomodoroState.restSec) return false;
        if (this.running != pomodoroState.running) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Mixes all seven fields that equals compares, so equal states hash alike; a running state
        // adds 1 at the end.
        result = EnumHashes.hashOf(this.phase) * 31;
        result = (result + (this.blockId == null ? 0 : this.blockId.hashCode())) * 31;
        result = e_2.c(this.totalSec, result, 31);
        result = UrlBuilder.hashLong(this.endsAtMs, result, 31);
        result = e_2.c(this.pausedSec, result, 31);
        result = e_2.c(this.restSec, result, 31);
        final int runningHash = this.running ? 1 : 0;
        return result + (runningHash != 0 ? 1 : runningHash);
    }

    @Override
    public final String toString() {
        return e_2.m(new StringBuilder("PomodoroState(phase=").append(this.phase)
                .append(", blockId=").append(this.blockId)
                .append(", totalSec=").append(this.totalSec)
                .append(", endsAtMs=").append(this.endsAtMs)
                .append(", pausedSec=").append(this.pausedSec)
                .append(", restSec=").append(this.restSec)
                .append(", running="), this.running, ")");
    }

    public PomodoroState() {
        // Default is phase 1 with no block, zero times and not running, so remainingSec is 0 and
        // progress is 1.
        this(1, (String) null, 0, 0L, 0, 0, false);
    }

    // A set bit in mask keeps the state's current value; the block id and rest time are only kept, never replaced.
    public static PomodoroState copy(PomodoroState state, int phase, int totalSec, long endsAtMs, int pausedSec, boolean running, int mask) {
        // Example: mask 34 (2 | 32) keeps blockId and restSec from state and takes phase,
        // totalSec, endsAtMs, pausedSec and running from the arguments.
        if ((mask & 1) != 0) phase = state.phase;
        final String blockId = (mask & 2) != 0 ? state.blockId : null;
        final int newTotalSec = (mask & 4) != 0 ? state.totalSec : totalSec;
        final long newEndsAtMs = (mask & 8) != 0 ? state.endsAtMs : endsAtMs;
        final int newPausedSec = (mask & 16) != 0 ? state.pausedSec : pausedSec;
        final int restSec = (mask & 32) != 0 ? state.restSec : 0;
        final boolean newRunning = (mask & 64) != 0 ? state.running : running;
        // Throws NullPointerException for a null state even when no mask bit read from it.
        state.getClass();
        androidx.activity.e_2.q(phase, "phase");
        return new PomodoroState(phase, blockId, newTotalSec, newEndsAtMs, newPausedSec, restSec, newRunning);
    }
}
