/*
 * Display-math block holding LaTeX source. Inside this package the simple name Math refers to this
 * class, so java.lang.Math must be written in full here.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Math implements RunSafelyContinuation {

    public final String latex;

    public Math(String latex) {
        PlannerComposables.checkParamNotNull(latex, "latex");
        this.latex = latex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Math)) {
            return false;
        }
        Math other = (Math) o;
        if (!PlannerComposables.equalsNullSafe(latex, other.latex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the latex string's own hash.
        return latex.hashCode();
    }

    @Override
    public final String toString() {
        return "Math(latex=" + latex + ")";
    }
}
