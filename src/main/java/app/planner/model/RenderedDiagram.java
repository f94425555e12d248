/*
 * Outcome of rendering a diagram: the SVG location, the theme used and whether rendering happened.
 * Only theme goes through checkNotNullParameter in the constructor; equality, hashing and the
 * printed form use all three fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;

import static com.selvidor.app.feature.planner.PlannerComposables.checkNotNullParameter;
import static com.selvidor.app.feature.planner.PlannerComposables.equalsNullSafe;

public final class RenderedDiagram {
    public final String svgUrl;
    public final String theme;
    public final boolean rendered;

    public RenderedDiagram(String svgUrl, String theme, boolean rendered) {
        // The check runs before any assignment; svgUrl gets no such check.
        checkNotNullParameter(theme, "theme");
        this.svgUrl = svgUrl;
        this.theme = theme;
        this.rendered = rendered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RenderedDiagram)) return false;
        RenderedDiagram o = (RenderedDiagram) other;
        return equalsNullSafe(svgUrl, o.svgUrl)
            && equalsNullSafe(theme, o.theme)
            && rendered == o.rendered;
    }

    @Override
    public final int hashCode() {
        int r = svgUrl.hashCode() * 31;
        r = e_2.c(theme, r, 31);
        // rendered adds 1 or 0 last with no multiply, so two results differing only in that flag
        // hash 1 apart.
        return r + (rendered ? 1 : 0);
    }

    @Override
    public final String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("RenderedDiagram(svgUrl=").append(svgUrl)
            .append(", theme=").append(theme).append(", rendered="), rendered, ")");
    }
}
