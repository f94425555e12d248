/*
 * Outcome of rendering a summary PDF: its location, the SummaryStyle that was applied and whether
 * rendering happened. The constructor stores all three without checks, and equals, hashCode and
 * toString cover the same three fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;

import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

/**
 * Rendered summary PDF together with the {@code SummaryStyle} that was applied.
 */
public final class RenderedSummary {
    public final String pdfUrl;
    public final SummaryStyle applied;
    public final boolean rendered;

    public RenderedSummary(String pdfUrl, SummaryStyle applied, boolean rendered) {
        this.pdfUrl = pdfUrl;
        this.applied = applied;
        this.rendered = rendered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RenderedSummary)) return false;
        RenderedSummary o = (RenderedSummary) other;
        return equalsNullSafe(pdfUrl, o.pdfUrl)
            && equalsNullSafe(applied, o.applied)
            && rendered == o.rendered;
    }

    @Override
    public final int hashCode() {
        int r = pdfUrl.hashCode() * 31;
        // The applied style contributes its own hashCode, and the sum is multiplied by 31 before
        // rendered is added.
        r = (applied.hashCode() + r) * 31;
        // rendered adds 1 when true and 0 when false, so a result that differs only in this flag
        // hashes 1 apart.
        return r + (rendered ? 1 : 0);
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("RenderedSummary(pdfUrl=").append(pdfUrl)
            .append(", applied=").append(applied).append(", rendered="), rendered, ")");
    }
}
