/*
 * Immutable snapshot of the summary-style picker: loading flag, style catalog, current selection,
 * load error, apply-in-progress flag, apply error and a locked notice. Updates go through copy,
 * whose mask decides for each field whether the old value survives. equals, hashCode and toString
 * all cover the seven fields in declaration order.
 */
package app.diagram;

import app.callbacks.UrlBuilder;

import app.planner.model.SummaryStyle;
import app.planner.model.SummaryStyleCatalog;

import com.selvidor.app.feature.planner.PlannerComponents;

public final class SummaryStyleUiState {
    public final boolean loading;
    public final SummaryStyleCatalog catalog;
    /**
     * Required: hashCode calls selection.hashCode() without a null guard, unlike the other
     * reference fields.
     */
    public final SummaryStyle selection;
    public final String error;
    public final boolean applying;
    public final String applyError;
    public final String lockedNotice;

    /**
     * Only selection goes through the null check; catalog and all three message strings may be
     * null.
     */
    public SummaryStyleUiState(boolean loading, SummaryStyleCatalog catalog, SummaryStyle selection, String error, boolean applying, String applyError, String lockedNotice) {
        super();
        PlannerComponents.checkNotNullParameter(selection, "selection");
        this.loading = loading;
        this.catalog = catalog;
        this.selection = selection;
        this.error = error;
        this.applying = applying;
        this.applyError = applyError;
        this.lockedNotice = lockedNotice;
    }

    // Each set bit of mask keeps the matching field of state instead of the given value.
    public static SummaryStyleUiState copy(SummaryStyleUiState state, boolean loading, SummaryStyleCatalog catalog, SummaryStyle selection, String error, boolean applying, String applyError, String lockedNotice, int mask) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map to loading, catalog, selection, error, applying,
        // applyError and lockedNotice. Example: mask 127 keeps everything, while mask 8|32 = 40
        // keeps both errors and takes the other five values from the arguments.
        boolean newLoading;
        if ((mask & 1) != 0) {
            newLoading = state.loading;
        } else {
            newLoading = loading;
        }
        SummaryStyleCatalog newCatalog;
        if ((mask & 2) != 0) {
            newCatalog = state.catalog;
        } else {
            newCatalog = catalog;
        }
        SummaryStyle newSelection;
        if ((mask & 4) != 0) {
            newSelection = state.selection;
        } else {
            newSelection = selection;
        }
        String newError;
        if ((mask & 8) != 0) {
            newError = state.error;
        } else {
            newError = error;
        }
        boolean newApplying;
        if ((mask & 16) != 0) {
            newApplying = state.applying;
        } else {
            newApplying = applying;
        }
        String newApplyError;
        if ((mask & 32) != 0) {
            newApplyError = state.applyError;
        } else {
            newApplyError = applyError;
        }
        String newLockedNotice;
        if ((mask & 64) != 0) {
            newLockedNotice = state.lockedNotice;
        } else {
            newLockedNotice = lockedNotice;
        }
        // The resolved value is checked, so a null selection argument gets through when bit 4
        // keeps the old selection.
        PlannerComponents.checkNotNullParameter(newSelection, "selection");
        return new SummaryStyleUiState(newLoading, newCatalog, newSelection, newError, newApplying, newApplyError, newLockedNotice);
    }

    @Override
    public final boolean equals(Object other) {
        // Returns false at the first differing field, in declaration order; references are
        // compared with equalsNullSafe and booleans with !=.
        if (this == other) {
            return true;
        } else if (!(other instanceof SummaryStyleUiState)) {
            return false;
        } else {
            SummaryStyleUiState that = (SummaryStyleUiState)other;
            boolean otherLoading = that.loading;
            if (this.loading != otherLoading) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.catalog, that.catalog)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.selection, that.selection)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.error, that.error)) {
                return false;
            } else if (this.applying != that.applying) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.applyError, that.applyError)) {
                return false;
            } else if (!PlannerComponents.equalsNullSafe(this.lockedNotice, that.lockedNotice)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Worked start: with loading true and catalog null, 1*31 = 31, then (31+0)*31 = 961 before
        // selection's hash is added.
        int hash = this.loading ? 1 : 0;
        hash *= 31;
        int catalogHash = this.catalog != null ? this.catalog.hashCode() : 0;
        int acc = (hash + catalogHash) * 31;
        int sum = acc + this.selection.hashCode();
        sum *= 31;
        int fieldHash = this.error != null ? this.error.hashCode() : 0;
        acc = (sum + fieldHash) * 31;
        sum = acc + (this.applying ? 1 : 0);
        sum *= 31;
        fieldHash = this.applyError != null ? this.applyError.hashCode() : 0;
        acc = (sum + fieldHash) * 31;
        fieldHash = this.lockedNotice != null ? this.lockedNotice.hashCode() : 0;
        return acc + fieldHash;
    }

    @Override
    public final String toString() {
        // UrlBuilder.appendTail receives the builder, the lockedNotice value and the closing
        // parenthesis to finish the text.
        return UrlBuilder.appendTail(new StringBuilder("SummaryStyleUiState(loading=").append(this.loading).append(", catalog=").append(this.catalog).append(", selection=").append(this.selection).append(", error=").append(this.error).append(", applying=").append(this.applying).append(", applyError=").append(this.applyError).append(", lockedNotice="), this.lockedNotice, ")");
    }
}
