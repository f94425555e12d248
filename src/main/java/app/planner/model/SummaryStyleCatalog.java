/*
 * Immutable catalog of the style choices offered for summaries, with one list of options per style
 * field and a SummaryStyle holding the default value for each. It stores what it is given and does
 * not check that the defaults appear in the matching lists; equality and hashing cover all five
 * members.
 */
package app.planner.model;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * The selectable summary-style values and their defaults.
 */

public final class SummaryStyleCatalog {
    /**
     * One list per SummaryStyle field, in the same order: templates, themes, fonts, sizes.
     */
    @NonNull public final List<StyleOption> templates;
    @NonNull public final List<StyleOption> themes;
    @NonNull public final List<StyleOption> fonts;
    @NonNull public final List<StyleOption> sizes;
    /**
     * Required; hashCode calls defaults.hashCode(), and so SummaryStyle's field-by-field hash.
     */
    @NonNull public final SummaryStyle defaults;
    public SummaryStyleCatalog(@NonNull List<StyleOption> templates, @NonNull List<StyleOption> themes, @NonNull List<StyleOption> fonts, @NonNull List<StyleOption> sizes, @NonNull SummaryStyle defaults) {
        this.templates = templates; this.themes = themes; this.fonts = fonts;
        this.sizes = sizes; this.defaults = defaults;
    }
    @NonNull @Override public String toString() {
        return "SummaryStyleCatalog(templates=" + templates + ", themes=" + themes + ", fonts=" + fonts + ", sizes=" + sizes + ", defaults=" + defaults + ")";
    }
    @Override public int hashCode() {
        // Lists are hashed by List.hashCode, which depends on element order, so reordering the
        // options changes the hash.
        int _result = templates.hashCode();
        _result = 31 * _result + themes.hashCode();
        _result = 31 * _result + fonts.hashCode();
        _result = 31 * _result + sizes.hashCode();
        _result = 31 * _result + defaults.hashCode();
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SummaryStyleCatalog)) return false;
        SummaryStyleCatalog other2 = (SummaryStyleCatalog) other;
        if (!PlannerComposables.equalsNullSafe(this.templates, other2.templates)) return false;
        if (!PlannerComposables.equalsNullSafe(this.themes, other2.themes)) return false;
        if (!PlannerComposables.equalsNullSafe(this.fonts, other2.fonts)) return false;
        if (!PlannerComposables.equalsNullSafe(this.sizes, other2.sizes)) return false;
        if (!PlannerComposables.equalsNullSafe(this.defaults, other2.defaults)) return false;
        return true;
    }
}
