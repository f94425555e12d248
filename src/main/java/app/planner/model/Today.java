/*
 * Today's study session of a plan as a flat value: the session and plan ids, the plan title, the
 * day's position, block counts, minutes, page span and document title. The constructor stores
 * every argument as given with no checks. equals compares all ten fields, hashCode folds them in
 * the same order with multiplier 31, and toString prints them labelled by name.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import androidx.activity.e_2;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Today's session of a plan.
 *
 * <p>{@code blocks} and {@code blocksDone} count the day's blocks and
 * the finished ones; {@code minutes} is the day's total time.
 */
public final class Today implements FetchDefaultContinuation {
    public final String sessionId;
    public final String planId;
    public final String planTitle;
    /**
     * Position of this day within the plan, carried as given; nothing here fixes whether it counts
     * from 0 or 1.
     */
    public final int dayIndex;
    public final int blocks;
    public final int blocksDone;
    public final int minutes;
    /**
     * Boxed page bounds that may be null; equals and hashCode accept null for both.
     */
    public final Integer pageFrom;
    public final Integer pageTo;
    /**
     * May be null, in which case hashCode adds 0 for it.
     */
    public final String documentTitle;

    public Today(String sessionId, String planId, String planTitle,
                 int dayIndex, int blocks, int blocksDone, int minutes,
                 Integer pageFrom, Integer pageTo,
                 String documentTitle) {
        this.sessionId = sessionId;
        this.planId = planId;
        this.planTitle = planTitle;
        this.dayIndex = dayIndex;
        this.blocks = blocks;
        this.blocksDone = blocksDone;
        this.minutes = minutes;
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
        this.documentTitle = documentTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Today)) return false;
        Today o = (Today) other;
        // Ints are compared directly, while the strings and boxed page numbers go through
        // equalsNullSafe.
        return equalsNullSafe(sessionId, o.sessionId)
            && equalsNullSafe(planId, o.planId)
            && equalsNullSafe(planTitle, o.planTitle)
            && dayIndex == o.dayIndex
            && blocks == o.blocks
            && blocksDone == o.blocksDone
            && minutes == o.minutes
            && equalsNullSafe(pageFrom, o.pageFrom)
            && equalsNullSafe(pageTo, o.pageTo)
            && equalsNullSafe(documentTitle, o.documentTitle);
    }

    @Override
    public final int hashCode() {
        // The three nullable tail fields add 0 when null, and documentTitle is added last without
        // a multiply.
        int r = sessionId.hashCode() * 31;
        r = e_2.c(planId, r, 31);
        r = e_2.c(planTitle, r, 31);
        r = e_2.c(dayIndex, r, 31);
        r = e_2.c(blocks, r, 31);
        r = e_2.c(blocksDone, r, 31);
        r = e_2.c(minutes, r, 31);
        r = (r + ((pageFrom == null) ? 0 : pageFrom.hashCode())) * 31;
        r = (r + ((pageTo == null) ? 0 : pageTo.hashCode())) * 31;
        return r + ((documentTitle != null) ? documentTitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("Today(sessionId=").append(sessionId)
            .append(", planId=").append(planId).append(", planTitle=").append(planTitle)
            .append(", dayIndex=").append(dayIndex).append(", blocks=").append(blocks)
            .append(", blocksDone=").append(blocksDone).append(", minutes=").append(minutes)
            .append(", pageFrom=").append(pageFrom).append(", pageTo=").append(pageTo)
            .append(", documentTitle="), documentTitle, ")");
    }
}
