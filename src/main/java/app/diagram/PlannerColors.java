/*
 * Two shared color values, computed once when the class loads: a highlight at 0.88 alpha and a
 * dimmed base color at 0.40 alpha.
 */
package app.diagram;

import androidx.compose.ui.graphics.a_2;

import graphics.ColorOps;

public abstract class PlannerColors {
    public static final long highlightColor;
    public static final long dimmedColor;

    public PlannerColors() {}

    static {
        highlightColor = ColorOps.withAlpha(a_2.c(4279640106L), 0.88f);
        dimmedColor = ColorOps.withAlpha(ColorOps.baseColor, 0.40f);
    }
}
