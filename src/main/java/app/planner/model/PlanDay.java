/*
 * Immutable snapshot of one day of a study plan: its session, position and unlock time, where the
 * day lies relative to now, its lesson state, block progress, page span and which study aids
 * exist. isPastOrToday answers the one derived question, from the relative field alone. equals
 * compares all seventeen fields, hashCode folds them in the same order with multiplier 31, and
 * toString prints every one.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

public final class PlanDay {
    public final String sessionId;
    public final int dayIndex;
    public final String unlockAt;
    public final String localDate;
    /**
     * Position of the day against the present, as a DayStatus; isPastOrToday reads only this.
     */
    public final DayStatus relative;
    /**
     * Lesson state, set by the constructor independently of relative.
     */
    public final LessonState status;
    /**
     * blocks counts the day's blocks and blocksDone the finished ones; the constructor stores both
     * as given without comparing them.
     */
    public final int blocks;
    public final int blocksDone;
    public final int minutes;
    public final Integer pageFrom;
    public final Integer pageTo;
    public final String documentId;
    public final String completedAt;
    /**
     * Flags for whether the day was opened and whether a summary, a diagram and a quiz exist for
     * it.
     */
    public final boolean opened;
    public final boolean hasSummary;
    public final boolean hasDiagram;
    public final boolean hasQuiz;

    public PlanDay(String sessionId, int dayIndex, String unlockAt,
                   String localDate, DayStatus relative,
                   LessonState status, int blocks, int blocksDone,
                   int minutes, Integer pageFrom, Integer pageTo,
                   String documentId, String completedAt,
                   boolean opened, boolean hasSummary, boolean hasDiagram, boolean hasQuiz) {
        this.sessionId = sessionId;
        this.dayIndex = dayIndex;
        this.unlockAt = unlockAt;
        this.localDate = localDate;
        this.relative = relative;
        this.status = status;
        this.blocks = blocks;
        this.blocksDone = blocksDone;
        this.minutes = minutes;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
        this.documentId = documentId;
        this.completedAt = completedAt;
        this.opened = opened;
        this.hasSummary = hasSummary;
        this.hasDiagram = hasDiagram;
        this.hasQuiz = hasQuiz;
    }

    /**
     * True iff the day is {@code Past} or {@code Today}.
     */
    public final boolean isPastOrToday() {
        // Any other DayStatus, or a null relative, yields false; enum constants are single
        // instances, so == matches them.
        return relative == DayStatus.Past || relative == DayStatus.Today;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanDay)) return false;
        PlanDay o = (PlanDay) other;
        // The enum fields relative and status are compared with ==, the ints directly, and the
        // strings and boxed page numbers through equalsNullSafe.
        return equalsNullSafe(sessionId, o.sessionId)
            && dayIndex == o.dayIndex
            && equalsNullSafe(unlockAt, o.unlockAt)
            && equalsNullSafe(localDate, o.localDate)
            && relative == o.relative
            && status == o.status
            && blocks == o.blocks
            && blocksDone == o.blocksDone
            && minutes == o.minutes
            && equalsNullSafe(pageFrom, o.pageFrom)
            && equalsNullSafe(pageTo, o.pageTo)
            && equalsNullSafe(documentId, o.documentId)
            && equalsNullSafe(completedAt, o.completedAt)
            && opened == o.opened
            && hasSummary == o.hasSummary
            && hasDiagram == o.hasDiagram
            && hasQuiz == o.hasQuiz;
    }

    @Override
    public final int hashCode() {
        int r = sessionId.hashCode() * 31;
        r = e_2.c(dayIndex, r, 31);
        r = e_2.c(unlockAt, r, 31);
        r = e_2.c(localDate, r, 31);
        // relative and status contribute their enum hashes, which come from object identity and so
        // can differ between runs of the program.
        r = (relative.hashCode() + r) * 31;
        r = (status.hashCode() + r) * 31;
        r = e_2.c(blocks, r, 31);
        r = e_2.c(blocksDone, r, 31);
        r = e_2.c(minutes, r, 31);
        r = (r + (pageFrom == null ? 0 : pageFrom.hashCode())) * 31;
        r = (r + (pageTo == null ? 0 : pageTo.hashCode())) * 31;
        r = (r + (documentId == null ? 0 : documentId.hashCode())) * 31;
        r = (r + (completedAt == null ? 0 : completedAt.hashCode())) * 31;
        // Each trailing flag adds 1 or 0 before the multiply, and hasQuiz is added last with none;
        // so flipping only hasQuiz moves the hash by exactly 1, while flipping only hasDiagram
        // moves it by 31.
        r = (r + (opened ? 1 : 0)) * 31;
        r = (r + (hasSummary ? 1 : 0)) * 31;
        r = (r + (hasDiagram ? 1 : 0)) * 31;
        return r + (hasQuiz ? 1 : 0);
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("PlanDay(sessionId=").append(sessionId)
            .append(", dayIndex=").append(dayIndex)
            .append(", unlockAt=").append(unlockAt)
            .append(", localDate=").append(localDate)
            .append(", relative=").append(relative)
            .append(", status=").append(status)
            .append(", blocks=").append(blocks)
            .append(", blocksDone=").append(blocksDone)
            .append(", minutes=").append(minutes)
            .append(", pageFrom=").append(pageFrom)
            .append(", pageTo=").append(pageTo)
            .append(", documentId=").append(documentId)
            .append(", completedAt=").append(completedAt)
            .append(", opened=").append(opened)
            .append(", hasSummary=").append(hasSummary)
            .append(", hasDiagram=").append(hasDiagram)
            .append(", hasQuiz="), hasQuiz, ")");
    }
}
