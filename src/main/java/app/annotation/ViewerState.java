/*
 * Immutable snapshot of the viewer holding its phase, title, page count, URL, MIME type and error,
 * compared and hashed by all six fields.
 */
package app.annotation;

import androidx.activity.e_2;

import app.callbacks.UrlBuilder;


import com.selvidor.app.feature.planner.PlannerComposables;

public final class ViewerState {
    public final ViewerPhase phase;

    public final String title;

    public final int pageCount;

    public final String url;

    public final String mime;

    public final String error;
    /**
     * Each set bit in mask replaces an argument with its default: 1 sets phase to LOADING, 2 title
     * to null, 4 pageCount to 0, 8 url to null, 0x10 mime to "application/pdf" and 0x20 error to
     * null. Defaults are applied before the null checks, so a null mime passes when bit 0x10 is
     * set. For example, mask 0x3F yields LOADING, a null title, 0 pages, a null url,
     * "application/pdf" and a null error.
     */
    public ViewerState(ViewerPhase phase, String title, int pageCount, String url, String mime, String error, int mask) {
        if ((mask & 1) != 0) phase = ViewerPhase.LOADING;
        if ((mask & 2) != 0) title = null;
        if ((mask & 4) != 0) pageCount = 0;
        if ((mask & 8) != 0) url = null;
        if ((mask & 0x10) != 0) mime = "application/pdf";
        PlannerComposables.checkNotNullParameter(phase, "phase");
        PlannerComposables.checkNotNullParameter(mime, "mime");
        if ((mask & 0x20) != 0) error = null;
        this.phase = phase;
        this.title = title;
        this.pageCount = pageCount;
        this.url = url;
        this.mime = mime;
        this.error = error;
    }

    public final int getPageCount() { return pageCount; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewerState)) return false;
        ViewerState o = (ViewerState) other;
        if (!PlannerComposables.areEqual(this.phase, o.phase)) return false;
        if (!PlannerComposables.areEqual(this.title, o.title)) return false;
        if (this.pageCount != o.pageCount) return false;
        if (!PlannerComposables.areEqual(this.url, o.url)) return false;
        if (!PlannerComposables.areEqual(this.mime, o.mime)) return false;
        if (!PlannerComposables.areEqual(this.error, o.error)) return false;
        return true;
    }

    /**
     * A null title, url or error contributes 0. Fields fold in declaration order with a factor of
     * 31, and error is added last without a multiply.
     */
    public int hashCode() {
        int result = this.phase.hashCode() * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = e_2.c(this.pageCount, result, 31);
        result = (result + (this.url == null ? 0 : this.url.hashCode())) * 31;
        result = e_2.c(this.mime, result, 31);
        return result + (this.error == null ? 0 : this.error.hashCode());
    }

    public String toString() {
        // The error value and the closing parenthesis are finished by UrlBuilder.appendSuffix.
        return UrlBuilder.appendSuffix(new StringBuilder().append("ViewerState(phase=").append(this.phase).append(", title=").append(this.title).append(", pageCount=").append(this.pageCount).append(", url=").append(this.url).append(", mime=").append(this.mime).append(", error="), this.error, ")");
    }
}
