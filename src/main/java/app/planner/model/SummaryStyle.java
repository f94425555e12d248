/*
 * Immutable set of four style keys for a summary, with a no-argument constructor that supplies
 * default keys. copy builds a changed style from an existing one and uses a bit mask to choose,
 * field by field, whether to keep the old value or take the supplied one.
 */
package app.planner.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Style settings for a summary: template, theme, font and size.
 */

public final class SummaryStyle {
    @NonNull public final String template;
    @NonNull public final String theme;
    @NonNull public final String font;
    @NonNull public final String size;
    /**
     * Delegates to the full constructor so the defaults are set in one place.
     */
    public SummaryStyle() {
        this("signature", "paper", "amiri", "md");
    }
    public SummaryStyle(@NonNull String template, @NonNull String theme, @NonNull String font, @NonNull String size) {
        this.template = template;
        this.theme = theme;
        this.font = font;
        this.size = size;
    }

    /** Copy of {@code style}; each bit of {@code mask} that is set keeps the corresponding original value. */
    public static SummaryStyle copy(SummaryStyle style, String template, String theme, String font, String size, int mask) {
        // Bits map as 1 template, 2 theme, 4 font, 8 size; e.g. mask 5 keeps template and font
        // from style and takes the passed theme and size. Mask 0 uses every argument and mask 15
        // copies style unchanged.
        if ((mask & 1) != 0) {
            template = style.template;
        }
        if ((mask & 2) != 0) {
            theme = style.theme;
        }
        if ((mask & 4) != 0) {
            font = style.font;
        }
        if ((mask & 8) != 0) {
            size = style.size;
        }
        // Arguments whose bits are cleared are used as given and must be non-null, since hashCode
        // dereferences all four fields.
        return new SummaryStyle(template, theme, font, size);
    }

    @Override public int hashCode() {
        int _result = template.hashCode();
        _result = 31 * _result + theme.hashCode();
        _result = 31 * _result + font.hashCode();
        _result = 31 * _result + size.hashCode();
        return _result;
    }
    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SummaryStyle)) return false;
        SummaryStyle other2 = (SummaryStyle) other;
        if (!PlannerComposables.equalsNullSafe(this.template, other2.template)) return false;
        if (!PlannerComposables.equalsNullSafe(this.theme, other2.theme)) return false;
        if (!PlannerComposables.equalsNullSafe(this.font, other2.font)) return false;
        if (!PlannerComposables.equalsNullSafe(this.size, other2.size)) return false;
        return true;
    }
    @NonNull public String toString() {
        return "SummaryStyle(template=" + template + ", theme=" + theme + ", font=" + font + ", size=" + size + ")";
    }
}
