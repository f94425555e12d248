/*
 * Groups the list of diagram theme options with the key chosen as default, giving value equality
 * and hashing over both.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** The available diagram themes and the key of the default one. */
public final class DiagramThemeCatalog {
    public final List<DiagramThemeOption> themes;
    public final String defaultTheme;

    public DiagramThemeCatalog(List<DiagramThemeOption> themes, String defaultTheme) {
        // Both arguments go through PlannerComposables.checkNotNullParameter before assignment;
        // defaultTheme is reported under the name "default", matching its toString label, and is
        // not compared with the keys in themes.
        PlannerComposables.checkNotNullParameter(themes, "themes");
        PlannerComposables.checkNotNullParameter(defaultTheme, "default");
        this.themes = themes;
        this.defaultTheme = defaultTheme;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiagramThemeCatalog)) return false;
        DiagramThemeCatalog that = (DiagramThemeCatalog) o;
        return PlannerComposables.equalsNullSafe(themes, that.themes)
                && PlannerComposables.equalsNullSafe(defaultTheme, that.defaultTheme);
    }

    @Override public int hashCode() {
        // Example: a themes hash of 1 and a defaultTheme hash of 2 give 31 * 1 + 2 = 33.
        int result = themes.hashCode();
        result = 31 * result + defaultTheme.hashCode();
        return result;
    }

    @Override public String toString() {
        return "DiagramThemeCatalog(themes=" + themes + ", default=" + defaultTheme + ")";
    }
}
