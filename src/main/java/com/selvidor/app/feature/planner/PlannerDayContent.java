/*
 * Immutable snapshot of the planner screen once a day is loaded: the day bundle, the Pomodoro
 * timer with its remaining seconds and progress, flags for quiz issuing and day completion, an
 * optional break prompt, the last started block and whether a new plan is requested. It is one of
 * the PlannerState2 shapes, next to the idle and failure states. Changes are made by building a
 * new instance, through the ten-argument constructor or the masked copy helper. equals, hashCode
 * and toString all cover the same ten fields.
 */
package com.selvidor.app.feature.planner;

import app.callbacks.UrlBuilder;
import app.planner.model.BreakPrompt;
import app.planner.model.DayBundle;
import androidx.activity.e_2;

public final class PlannerDayContent implements PlannerState2 {
    public final BreakPrompt breakPrompt;
    /**
     * May be null; equals compares it with equalsNullSafe and hashCode counts a null as 0.
     */
    public final String completing;
    public final boolean completingDay;
    public final DayBundle day;
    public final boolean issuingQuiz;
    public final int remainingSec;
    public final PomodoroState timer;
    /**
     * Compared with Float.compare, so NaN equals NaN, while 0.0f and -0.0f count as different
     * values.
     */
    public final float timerProgress;
    /** The block that was last started; null before any. */
    public final String activeBlockId;
    /** Whether a new plan is being asked for. */
    public final boolean regenerating;

    /**
     * Eight-argument form for states before any block has started, leaving activeBlockId null and
     * regenerating false.
     */
    public PlannerDayContent(DayBundle day, PomodoroState timer, int remainingSec, float timerProgress, String completing, boolean issuingQuiz, boolean completingDay, BreakPrompt breakPrompt) {
        this(day, timer, remainingSec, timerProgress, completing, issuingQuiz, completingDay, breakPrompt, null, false);
    }

    /**
     * day and timer are checked as non-null before any field is set; every other reference may be
     * null.
     */
    public PlannerDayContent(DayBundle day, PomodoroState timer, int remainingSec, float timerProgress, String completing, boolean issuingQuiz, boolean completingDay, BreakPrompt breakPrompt, String activeBlockId, boolean regenerating) {
        PlannerComposables.checkNotNullParameter(day, "day");
        PlannerComposables.checkNotNullParameter(timer, "timer");
        this.day = day;
        this.timer = timer;
        this.remainingSec = remainingSec;
        this.timerProgress = timerProgress;
        this.completing = completing;
        this.issuingQuiz = issuingQuiz;
        this.completingDay = completingDay;
        this.breakPrompt = breakPrompt;
        this.activeBlockId = activeBlockId;
        this.regenerating = regenerating;
    }

    // Copy helper: each set bit in the mask keeps the current value of that field instead of the argument.
    public static PlannerDayContent Content$default(PlannerDayContent current, DayBundle dayBundle, PomodoroState pomodoroState, int remainingSec, float timerProgress, String completing, boolean issuingQuiz, boolean completingDay, BreakPrompt breakPrompt, int mask) {
        DayBundle day = dayBundle;
        // Bit values: 1 day, 2 timer, 4 remainingSec, 8 timerProgress, 16 completing, 32
        // issuingQuiz, 64 completingDay, 128 breakPrompt. Example: mask 12 (4 plus 8) keeps the
        // current remainingSec and timerProgress and takes the other six fields from the
        // arguments.
        if ((mask & 1) != 0) {
            day = current.day;
        }
        PomodoroState timer = pomodoroState;
        if ((mask & 2) != 0) {
            timer = current.timer;
        }
        if ((mask & 4) != 0) {
            remainingSec = current.remainingSec;
        }
        if ((mask & 8) != 0) {
            timerProgress = current.timerProgress;
        }
        if ((mask & 16) != 0) {
            completing = current.completing;
        }
        if ((mask & 32) != 0) {
            issuingQuiz = current.issuingQuiz;
        }
        if ((mask & 64) != 0) {
            completingDay = current.completingDay;
        }
        if ((mask & 128) != 0) {
            breakPrompt = current.breakPrompt;
        }
        // Dereferences current, so a null current throws NullPointerException even when the mask
        // reads none of its fields.
        current.getClass();
        // A null day or timer argument whose bit is clear is rejected here before any object is
        // built.
        PlannerComposables.checkNotNullParameter(day, "day");
        PlannerComposables.checkNotNullParameter(timer, "timer");
        // activeBlockId and regenerating have no arguments here and are always carried over from
        // current, so this helper cannot change them; the ten-argument constructor can.
        return new PlannerDayContent(day, timer, remainingSec, timerProgress, completing, issuingQuiz, completingDay, breakPrompt, current.activeBlockId, current.regenerating);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannerDayContent)) {
            return false;
        }
        PlannerDayContent other = (PlannerDayContent) obj;
        if (!PlannerComposables.equalsNullSafe(this.day, other.day)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.timer, other.timer)) {
            return false;
        }
        if (this.remainingSec != other.remainingSec) {
            return false;
        }
        if (Float.compare(this.timerProgress, other.timerProgress) != 0) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.completing, other.completing)) {
            return false;
        }
        if (this.issuingQuiz != other.issuingQuiz) {
            return false;
        }
        if (this.completingDay != other.completingDay) {
            return false;
        }
        // These two fields are checked before breakPrompt; the order only decides which mismatch
        // returns false first, not the result.
        if (!PlannerComposables.equalsNullSafe(this.activeBlockId, other.activeBlockId) || this.regenerating != other.regenerating) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.breakPrompt, other.breakPrompt);
    }

    /**
     * Standard multiply-by-31 chain in constructor order: day and timer first, then remainingSec
     * through e_2.c and timerProgress through UrlBuilder.combineFloatHash, then completing, the
     * two flags as 1 or 0, breakPrompt, activeBlockId and regenerating. Null references add 0, and
     * every field that equals compares feeds the hash.
     */
    public final int hashCode() {
        int timerHash = this.timer.hashCode();
        int dayHash = this.day.hashCode() * 31;
        int combineFloatHash = UrlBuilder.combineFloatHash(this.timerProgress, e_2.c(this.remainingSec, (dayHash + timerHash) * 31, 31), 31);
        String completingValue = this.completing;
        int completingHash = (combineFloatHash + (completingValue == null ? 0 : completingValue.hashCode())) * 31;
        int quizFlag = this.issuingQuiz ? 1 : 0;
        int quizHash = (completingHash + quizFlag) * 31;
        int dayFlagHash = (quizHash + (this.completingDay ? 1 : 0)) * 31;
        BreakPrompt prompt = this.breakPrompt;
        int promptHash = (dayFlagHash + (prompt != null ? prompt.hashCode() : 0)) * 31;
        return (promptHash + (this.activeBlockId == null ? 0 : this.activeBlockId.hashCode())) * 31 + (this.regenerating ? 1 : 0);
    }

    public final String toString() {
        // The prefix is Content rather than the class name, and all ten fields are printed in
        // constructor order.
        return "Content(day=" + this.day + ", timer=" + this.timer + ", remainingSec=" + this.remainingSec + ", timerProgress=" + this.timerProgress + ", completing=" + this.completing + ", issuingQuiz=" + this.issuingQuiz + ", completingDay=" + this.completingDay + ", breakPrompt=" + this.breakPrompt + ", activeBlockId=" + this.activeBlockId + ", regenerating=" + this.regenerating + ")";
    }
}
