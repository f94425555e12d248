/*
 * Immutable state of a running review session: the session, a position index, an optional picked
 * value, an optional outcome, a sending flag and a results list. It is a PlannerResult, and new
 * states come from the constructor or the masked copy helper. equals, hashCode and toString all
 * cover the same six fields.
 */
package com.selvidor.app.feature.planner;

import java.util.ArrayList;
import java.util.List;
import app.planner.model.ReviewOutcome;
import app.planner.model.ReviewSession;
import androidx.activity.e_2;

public final class SessionResults implements PlannerResult {
    public final int index;
    public final Integer picked;
    public final ReviewOutcome outcome;
    public final List results;
    public final ReviewSession session;
    public final boolean sending;

    /**
     * session and results are checked as non-null before any field is set; picked and outcome may
     * be null.
     */
    public SessionResults(ReviewSession session, int index, Integer picked, ReviewOutcome outcome, boolean sending, List results) {
        PlannerComposables.checkNotNullParameter(session, "session");
        PlannerComposables.checkNotNullParameter(results, "results");
        this.session = session;
        this.index = index;
        this.picked = picked;
        this.outcome = outcome;
        this.sending = sending;
        this.results = results;
    }

    // Copy helper: each set bit in the mask keeps the current value of that field; the session has no replacement argument.
    public static SessionResults Content$default(SessionResults current, int index, Integer picked, ReviewOutcome outcome, boolean sending, ArrayList newResults, int mask) {
        ReviewSession session = null;
        // Bit values: 1 session, 2 index, 4 picked, 8 outcome, 16 sending, 32 results. Example:
        // mask 33 (1 plus 32) with index 2 keeps the current session and results and takes index
        // 2, picked, outcome and sending from the arguments.
        if ((mask & 1) != 0) {
            session = current.session;
        }
        if ((mask & 2) != 0) {
            index = current.index;
        }
        if ((mask & 4) != 0) {
            picked = current.picked;
        }
        if ((mask & 8) != 0) {
            outcome = current.outcome;
        }
        if ((mask & 16) != 0) {
            sending = current.sending;
        }
        // The chosen list, whether newResults or the current one, is passed on as the same object
        // without being copied.
        List results = newResults;
        if ((mask & 32) != 0) {
            results = current.results;
        }
        PlannerComposables.checkNotNullParameter(session, "session");
        PlannerComposables.checkNotNullParameter(results, "results");
        return new SessionResults(session, index, picked, outcome, sending, results);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionResults)) {
            return false;
        }
        SessionResults other = (SessionResults) obj;
        if (!PlannerComposables.equalsNullSafe(this.session, other.session)) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.picked, other.picked)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(this.outcome, other.outcome)) {
            return false;
        }
        if (this.sending != other.sending) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.results, other.results);
    }

    public final int hashCode() {
        // Multiply-by-31 chain: session, then index through e_2.c, then picked, outcome and
        // sending as 1 or 0. The results hash is added last without a further multiply, and a null
        // picked or outcome adds 0.
        int combined = e_2.c(this.index, this.session.hashCode() * 31, 31);
        Integer pickedValue = this.picked;
        int pickedHash = (combined + (pickedValue == null ? 0 : pickedValue.hashCode())) * 31;
        ReviewOutcome outcomeValue = this.outcome;
        int outcomeHash = (pickedHash + (outcomeValue != null ? outcomeValue.hashCode() : 0)) * 31;
        int sendingHash = this.sending ? 1 : 0;
        return this.results.hashCode() + ((outcomeHash + sendingHash) * 31);
    }

    public final String toString() {
        return "Content(session=" + this.session + ", index=" + this.index + ", picked=" + this.picked + ", outcome=" + this.outcome + ", sending=" + this.sending + ", results=" + this.results + ")";
    }
}
