/*
 * Count of due items plus the due pages, a plain value with equality, hash and printed form over
 * both fields.
 */
package app.planner.model;

import java.util.List;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Number of due reviews together with the due pages.
 */
public final class ReviewDue {
    public final int due;
    /**
     * Raw list with no element type, stored as given.
     */
    public final List pages;

    public ReviewDue(int due, List pages) {
        this.due = due;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewDue)) return false;
        ReviewDue o = (ReviewDue) other;
        return due == o.due && equalsNullSafe(pages, o.pages);
    }

    @Override
    public final int hashCode() { return 31 * Integer.hashCode(due) + pages.hashCode(); }

    @Override
    public final String toString() { return "ReviewDue(due=" + due + ", pages=" + pages + ")"; }
}
