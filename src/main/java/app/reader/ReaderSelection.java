/*
 * Pairs a selection draft with its screen placement as an immutable value with structural
 * equality.
 */
package app.reader;

import com.selvidor.app.feature.planner.PlannerComposables;

/** A reader text selection: the drafted range and where it sits on screen. */
public final class ReaderSelection {
    public final SelectionDraft draft;
    public final SelectionScreen screen;

    public ReaderSelection(SelectionDraft draft, SelectionScreen screen) {
        this.draft = draft;
        this.screen = screen;
    }

    public final SelectionDraft getDraft() {
        return draft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderSelection)) {
            return false;
        }
        ReaderSelection that = (ReaderSelection) other;
        SelectionDraft otherDraft = that.draft;
        if (!PlannerComposables.areEqual(draft, otherDraft)) {
            return false;
        }
        if (!PlannerComposables.areEqual(screen, that.screen)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on both fields directly, so a selection can only be hashed when draft and
     * screen are non-null; the constructor does not check this. The result is the draft hash times
     * 31 plus the screen hash.
     */
    @Override
    public final int hashCode() {
        int result = draft.hashCode() * 31;
        return screen.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ReaderSelection(draft=" + draft + ", screen=" + screen + ")";
    }
}
